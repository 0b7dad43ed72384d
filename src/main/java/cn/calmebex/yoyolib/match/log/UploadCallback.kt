package cn.calmebex.yoyolib.match.log

import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import io.reactivex.ObservableEmitter

/**
 * The storage upload's answer for one image of [subscribe]: code 0 completes it, anything else fails it.
 */
class UploadCallback(
    private val subscribe: UploadLimitManager.UploadSubscribe,
    private val emitter: ObservableEmitter<LogMatchInfo>
) : (Int?, String, String?, String?) -> Unit {

    override fun invoke(code: Int?, msg: String, fileName: String?, md5: String?) {
        if (code == 0) {
            emitter.onComplete()
        } else {
            emitter.onError(Throwable("日志上传>>图片上传失败 code = $code, msg = $msg, key = $fileName, md5 = $md5"))
        }
    }
}
