package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.data.entities.NotificationMessage.Type
import com.talrobex.recovermessage.data.entities.NotificationMessageEntity
import androidx.lifecycle.MutableLiveData
import app.ads2.NotiHistoryRepository
import app.view.startOfDay

/**
 * 24 hours in milliseconds.
 */
private const val DAY_IN_MILLI = 86400000L

class NotificationRoomViewModel(private val notiHistoryRepository: NotiHistoryRepository) : BaseViewModel() {

    private val messagesLive = MutableLiveData<List<NotificationMessage>>()
    val messages = messagesLive
    var lastLoadTime = 0L

    /**
     * 在背景執行緒從room逐日往前讀取資料，直到至少100筆或早於lastLoadTime，
     * 並塞到messagesLive => 觸發observe
     */
    fun loadMessages(packageName: String, title: String, fromTime: Long) {
        launchDataLoad {
            // 1.讀取room資料
            fun shouldRequest(): Boolean {
                val existedMessages = messagesLive.value
                // Once messages exist, a load is skipped only when the last (oldest) item is a DATE header
                // for the same day as lastLoadTime.
                return if (existedMessages == null || existedMessages.isEmpty()) {
                    // 首次載入 或 被清空
                    fromTime >= lastLoadTime // ex.初次進房 : fromTime(Long)現在 >= 初始論值0L
                } else {
                    // 此時一定有資料
                    val item = existedMessages.last()
                    if (item.type != Type.DATE) {
                        true
                    }
                    else {
                        val pre = startOfDay(item.datetime) // day pre loaded
                        val cur = startOfDay(lastLoadTime)  // day cur loaded
                        pre != cur  // 判斷是否需要載入
                    }
                }
            }
            if (!shouldRequest()) return@launchDataLoad

            var dateTime = startOfDay(fromTime)

            val list = mutableListOf<NotificationMessageEntity>()
            var endTime = fromTime
            // Walks back one day at a time: first from fromTime to that day's start, then whole
            // earlier days. It stops at 100 rows or once endTime drops below lastLoadTime.
            while (true) {
                if (list.size >= 100) {
                    break
                }
                if (endTime < lastLoadTime) { // ex.首次進房 : endTime(Long)現在 > lastLoadTime(0L)
                    break
                }
                val startTime = startOfDay(dateTime) // 00:00:00.000 毫秒
                val r = notiHistoryRepository.database.notificationMessageDao()
                    .getByPackageAndTitleInRange(
                        packageName = packageName,
                        title = title,
                        fromTime = startTime,
                        toTime = endTime
                    )
                // Each earlier day goes in front of what was already read.
                list.addAll(0, r)   // 日期較早的資料放前面
                endTime = startOfDay(dateTime)
                dateTime -= DAY_IN_MILLI
            }

            // 2.原mutableList
            val memoryMessages = messagesLive.value?.toMutableList() ?: mutableListOf()

            // 3.新mutableList
            if (list.isNotEmpty()) {

                val temp = mutableListOf<NotificationMessage>()
                // 3.1 已加入日期標題的日期
                val addedDates = mutableListOf<Long>()

                // 3.2 將完成讀取的資料放入temp (oldest first, each day's header before its messages)
                for (item in list) {
                    val dateTime = startOfDay(item.postTime)
                    if (!addedDates.contains(dateTime)) {
                        addedDates.add(dateTime)
                        temp.add(NotificationMessage(type = Type.DATE, entity = null, datetime = dateTime))
                    }
                    temp.add(NotificationMessage(type = Type.MESSAGE, entity = item, datetime = item.postTime))
                }

                // Newest first for the reversed layout: the older rows go after the messages held, each header above its day.
                memoryMessages.addAll(temp.asReversed())
            }

            // setValue must run on the main thread, so the value is posted from here.
            launchUI {
                messagesLive.value = memoryMessages
            }
        }
    }

}
