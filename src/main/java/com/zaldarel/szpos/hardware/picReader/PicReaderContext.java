/*
 * Package-private cache of the current reader and the vendor name it was chosen for.
 */
package com.zaldarel.szpos.hardware.picReader;

class PicReaderContext {
    static PicReaderBase reader;
    static String name;
}
