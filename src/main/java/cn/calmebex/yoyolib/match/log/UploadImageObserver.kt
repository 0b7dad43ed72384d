package cn.calmebex.yoyolib.match.log

import cn.calmebex.yoyolib.data.db.AppDatabase
import cn.calmebex.yoyolib.data.db.entity.LogMatchInfo
import com.vallaria.yoyobase.log.SLogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Records the outcome of one image upload in the log and hands the record back to the upload queue.
 */
class UploadImageObserver(
    private val info: LogMatchInfo,
    private val manager: UploadLimitManager
) : Observer<LogMatchInfo> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: LogMatchInfo) {
    }

    override fun onError(e: Throwable) {
        SLogUtils.e(e.message.orEmpty())
        // A lost file or time was marked already; any other failure is marked here.
        if (info.is_upload >= 0) {
            info.is_upload = -1
        }
        try {
            AppDatabase.getInstance().logMatchInfoDao.uploadImageErrorLog(info.is_upload, info.image_md5)
        } finally {
            manager.onNextOne(info)
        }
    }

    override fun onComplete() {
        info.is_upload = 1
        try {
            AppDatabase.getInstance().logMatchInfoDao.uploadImgLogMatchinfo(1, info.filename, info.image_md5)
        } finally {
            manager.onNextOne(info)
        }
    }
}
