/*
 * Keeps a static, in-memory log of timed API calls. Recorder.startRecord opens a new current
 * NetWorkBean with a request time. finishRecord, which NetworkLogInterceptor calls for marked
 * URLs, fills in the status, times and durations, then appends the current bean to records.
 * toReport turns all records into text, and clear2 empties the list. State is static and shared by
 * every caller.
 */
package app.net;

import com.ww.appcore.bean.NetWorkBean;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkRecorder {

    /**
     * Companion instance through which the static finishRecord reaches the recording logic.
     */
    public static final Recorder Recorder = new Recorder((DefaultConstructorMarker) null);

    public static NetWorkBean current;
    public static final ArrayList<NetWorkBean> records = new ArrayList<NetWorkBean>();

    public static final NetWorkBean getCurrent() {
        return current;
    }

    public static final void setCurrent(NetWorkBean netWorkBean) {
        current = netWorkBean;
    }

    public static final ArrayList<NetWorkBean> getRecords() {
        return records;
    }

    public static final void finishRecord(int i, long j2, long j3, long j4) {
        Recorder.finishCurrent(i, j2, j3, j4);
    }

    public static final class Recorder {
        public Recorder() {
        }

        public Recorder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**开启接口*/
        public final void startRecord(long j) {
            // This replaces any unfinished current bean, and that earlier bean is dropped without
            // being added to records.
            setCurrent(new NetWorkBean());
            NetWorkBean current = getCurrent();
            if (current != null) {
                current.setReqTime(j);
            }
        }

        /**结束接口*/
        public final void finishCurrent(int i, long j2, long j3, long j4) {
            // If startRecord was never called, current is null and nothing is recorded. timeDuring
            // is the end time minus the startRecord time, for example request at 1000 and end at
            // 1800 gives 800 ms. timeMills is the OkHttp round trip passed in.
            NetWorkBean current = getCurrent();
            if (current != null) {
                current.setCode(i);
                current.setStartMills(j3);
                current.setEndMills(j4);
                current.setTimeMills(j2);
                current.setTimeDuring(j4 - current.getReqTime());
            }
            // The bean stays current after it is appended, so finishing twice without a new
            // startRecord appends the same object twice.
            NetWorkBean current2 = getCurrent();
            if (current2 != null) {
                NetworkRecorder.Recorder.getRecords().add(current2);
            }
        }

        public final NetWorkBean getCurrent() {
            return NetworkRecorder.current;
        }

        public final void setCurrent(NetWorkBean netWorkBean) {
            NetworkRecorder.current = netWorkBean;
        }

        public final ArrayList<NetWorkBean> getRecords() {
            return NetworkRecorder.records;
        }

        /**
         * Writes one numbered entry per record, containing the index, code, total time and
         * response time. It then adds a line with the request, start and end clock times as
         * HH:mm:ss.SSS, followed by a blank line. Total time is recomputed as end minus request
         * time and written back into timeDuring.
         */
        public final String toReport() {
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
            int index = 0;
            Iterator<NetWorkBean> it = getRecords().iterator();
            while (it.hasNext()) {
                NetWorkBean next = it.next();
                String format = simpleDateFormat.format(Long.valueOf(next.getStartMills()));
                String format3 = simpleDateFormat.format(Long.valueOf(next.getEndMills()));
                sb.append(++index).append("----").append(next.getCode()).append("----").append("总时-");
                long timeDuring = next.getEndMills() - next.getReqTime();
                next.setTimeDuring(timeDuring);
                sb.append(timeDuring).append("ms");
                sb.append("---").append("响应-").append(Long.valueOf(next.getTimeMills()));
                StringBuilder append3 = sb.append("ms").append('\n');
                sb.append("开始->").append(simpleDateFormat.format(Long.valueOf(next.getReqTime()))).append("---").append(format).append("---").append(format3);
                append3.append('\n').append('\n');
            }
            return sb.toString();
        }

        public final void clear2() {
            getRecords().clear();
        }

        public final ArrayList<NetWorkBean> getAllRecords() {
            return getRecords();
        }
    }
}
