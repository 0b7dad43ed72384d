package com.vallaria.ui.bean

import java.io.Serializable

/**
 * A photo on the learning screen: its file, its key (md5) and the SKU it is taken for.
 */
class LearnBean : Serializable {
    var fileName: String = ""
    var md5: String = ""
    var sku: String = ""
}
