/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in Mifare S50/S70 card driver over the blocks of the presented card; every method returns 0
 * on success.
 */
public class MifareDriver extends RFDriver {
    private final Map<Integer, byte[]> blocks;
    private final byte[] key;
    private int authSector = -1;

    public MifareDriver(Map<Integer, byte[]> blocks, byte[] key) {
        this.blocks = blocks;
        this.key = key;
    }

    public int authBlock(int blockNo, int keyType, byte[] key) throws RequestException {
        authSector = Arrays.equals(this.key, key) ? blockNo / 4 : -1;
        return authSector < 0 ? 1 : 0;
    }

    public int readBlock(int blockNo, BytesBuffer buffer) throws RequestException {
        if (blockNo / 4 != authSector || !blocks.containsKey(blockNo)) return 2;
        buffer.setData(blocks.get(blockNo).clone());
        return 0;
    }

    public int writeBlock(int blockNo, byte[] data) throws RequestException {
        if (blockNo / 4 != authSector) return 2;
        blocks.put(blockNo, Arrays.copyOf(data, 16));
        return 0;
    }

    public int increase(int blockNo, int value) throws RequestException {
        return blockNo / 4 == authSector ? 0 : 2;
    }

    public int decrease(int blockNo, int value) throws RequestException {
        return blockNo / 4 == authSector ? 0 : 2;
    }

    public int restoreRAM(int blockNo) throws RequestException {
        return blockNo / 4 == authSector ? 0 : 2;
    }

    public int transferRAM(int blockNo) throws RequestException {
        return blockNo / 4 == authSector ? 0 : 2;
    }

    public int halt() throws RequestException {
        authSector = -1;
        return 0;
    }
}
