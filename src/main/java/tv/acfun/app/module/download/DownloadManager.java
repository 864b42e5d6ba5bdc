/*
 * Schedules video downloads through one shared instance. Commands are posted as messages to a
 * handler on its own HandlerThread. Workers run on a two-thread pool, take tasks through
 * nextDownloadable and report back through listener callbacks, which write the status to the
 * database and post DownloadEvents. The shared state is pendingQueue (waiting tasks),
 * runningWorkers (vid to worker), workersByName (live workers) and taskVids (vids of the current
 * batch). The status strings WAIT, DOWNLOADING, PAUSE, ERROR and FINISH stored on Downloadable
 * rows drive both the per-group status in updateBangumiStatus and the batch result in
 * dispatchOverallStatus.
 */
package tv.acfun.app.module.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;

/**
 * The same instance is passed twice to each DownloadWorker constructor, matching the two
 * interfaces it implements.
 */
public class DownloadManager implements DownloadWorkerListener, DownloadableAccessor {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance = null;
    private ExecutorService executor;
    /**
     * Created in loadUnfinishedTasks rather than in the constructor body, so nothing may use the
     * queue before that call.
     */
    Queue<Downloadable> pendingQueue;
    /**
     * A plain HashMap locked on itself. Its size being zero is the only state in which
     * startWorkersIfNeeded launches a worker.
     */
    Map<String, DownloadWorker> workersByName;
    /**
     * A ConcurrentHashMap, because nextDownloadable writes to it from worker threads while the
     * handler thread reads and removes entries.
     */
    Map<Integer, DownloadWorker> runningWorkers;
    /**
     * Vids are added when queued, removed when deleted, and cleared when dispatchOverallStatus
     * posts a final result. addPending writes it under the pendingQueue lock.
     */
    Set<Integer> taskVids;
    private HandlerThread handlerThread;
    public Handler handler;
    private DownloadableInfoFetcher infoFetcher;

    private DownloadManager() {
        this.workersByName = new HashMap<String, DownloadWorker>();
        this.runningWorkers = new ConcurrentHashMap<Integer, DownloadWorker>();
        this.taskVids = new HashSet<Integer>();
        this.executor = Executors.newFixedThreadPool(2);
        this.handlerThread = new HandlerThread("DownloadManager");
        this.handlerThread.start();
        // getLooper waits until the started thread has prepared its looper, so the handler always
        // has a live looper.
        this.handler = new DownloadManager$DownloadManagerHandler(this, this.handlerThread.getLooper());
        this.loadUnfinishedTasks();
        this.infoFetcher = new DownloadableInfoFetcher();
    }

    /**
     * Both getInstance and initInstance lock on the class. initInstance lets startup build the
     * manager, and run its database work, before anything first asks for it.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
    }

    /**
     * Queue entry and batch membership are added together under the queue lock. Duplicates are not
     * checked here; callers check isDownloading first.
     */
    void addPending(Downloadable downloadable) {
        synchronized (this.pendingQueue) {
            LogHelper.warn(TAG, "addPending:" + downloadable);
            this.pendingQueue.add(downloadable);
            this.taskVids.add(downloadable.videoId);
        }
    }

    /**
     * Summarises only once runningWorkers is empty, counting the stored status of each vid in
     * taskVids; vids with no row are skipped. Once nothing is waiting or downloading: no finished
     * and no paused rows gives AllTaskFail; some paused and none failed gives AllTaskPause;
     * anything else gives AllTaskFinish. For example, FINISH, ERROR and PAUSE gives
     * AllTaskFinish(1, 1). Each result clears taskVids so the next batch counts from zero.
     */
    void dispatchOverallStatus() {
        int finishNum = 0, failNum = 0, downloadingNum = 0, waitingNum = 0, pauseNum = 0;
        if (runningWorkers.size() <= 0) {
            if (taskVids.size() == 0) {// 如果没有任务， 则为错误
                LogHelper.warn(TAG, "ERROR occurs, all tasks empty!");
            } else {
                // dispatch message according to single task status
                for (Iterator<Integer> it = taskVids.iterator(); it.hasNext(); ) {
                    int vid = it.next();
                    Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", vid));
                    if (stored != null) {
                        if ("WAIT".equals(stored.status)) {
                            waitingNum++;
                        } else if ("DOWNLOADING".equals(stored.status)) {
                            downloadingNum++;
                        } else if ("FINISH".equals(stored.status)) {
                            finishNum++;
                        } else if ("ERROR".equals(stored.status)) {
                            failNum++;
                        } else if ("PAUSE".equals(stored.status)) {
                            pauseNum++;
                        }
                    }
                }

                if (downloadingNum == 0 && waitingNum == 0) {
                    if (finishNum == 0 && pauseNum == 0) {
                        EventHelper.getInstance().post(new DownloadEvent.AllTaskFail());
                        taskVids.clear();
                    } else if (pauseNum != 0 && failNum == 0) {
                        EventHelper.getInstance().post(new DownloadEvent.AllTaskPause());
                        taskVids.clear();
                    } else {
                        EventHelper.getInstance().post(new DownloadEvent.AllTaskFinish(finishNum, failNum));
                        taskVids.clear();
                    }
                }
            }
        }
    }

    /**
     * Scans only pendingQueue. A vid that a worker has already polled is no longer in the queue,
     * so this returns false while it runs.
     */
    boolean isDownloading(int vid) {
        synchronized (this.pendingQueue) {
            Iterator<Downloadable> iterator = this.pendingQueue.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().videoId == vid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化时，将所有未完成任务的状态置为等待下载，并更新所属番剧的状态
     */
    private void loadUnfinishedTasks() {
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        // Every row not in FINISH, including rows left as DOWNLOADING, becomes WAIT and each
        // affected group is recomputed. The rows are not put into pendingQueue, so they wait for a
        // resume command.
        List<Downloadable> tasks = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("status", "!=", "FINISH"));
        Set<Integer> bids = new HashSet<Integer>();
        if (tasks != null && tasks.size() > 0) {
            for (Downloadable task : tasks) {
                task.status = "WAIT";
                bids.add(task.groupId);
            }
            DBHelper.getInstance().saveAll(tasks);
        }
        for (Iterator<Integer> it = bids.iterator(); it.hasNext(); ) {
            int bid = it.next();
            this.updateBangumiStatus(bid);
        }
    }

    @Override
    public final Downloadable nextDownloadable(DownloadWorker worker) {
        // The poll and the runningWorkers entry happen together under the queue lock; the message
        // then records the same pair on the handler thread. Returns null when the queue is empty.
        synchronized (this.pendingQueue) {
            Downloadable next = this.pendingQueue.poll();
            if (next != null) {
                runningWorkers.put(next.videoId, worker);
                Message msg = this.handler.obtainMessage();
                // 记录运行中的worker
                msg.what = 4;
                msg.arg1 = next.videoId;
                msg.obj = worker;
                this.handler.sendMessage(msg);
            }
            LogHelper.error(TAG, "fetchPendingDownloadable :" + next);
            return next;
        }
    }

    @Override
    public final void onStart(Downloadable task) {
        LogHelper.warn(TAG, "onStart:" + task.toString());
        task.status = "DOWNLOADING";
        // Only the status of the stored row is changed; the passed task's other fields are not
        // written here.
        Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", task.videoId));
        if (stored != null) {
            stored.status = "DOWNLOADING";
            DBHelper.getInstance().save(stored);
        }
        EventHelper.getInstance().post(new DownloadEvent.DownloadStart(task));
        this.updateBangumiStatus(task.groupId);
    }

    @Override
    public final void onDownloadSucceeded(Downloadable task) {
        task.status = "FINISH";
        DBHelper.getInstance().save(task);
        LogHelper.warn(TAG, "Download success:" + task.toString());
        // Removing the running record goes through message 3, so it happens on the handler thread,
        // which then runs dispatchOverallStatus.
        removeRunningWorker(task.videoId);
        EventHelper.getInstance().post(new DownloadEvent.DownloadSuccess(task));
        this.updateBangumiStatus(task.groupId);
    }

    @Override
    public final void onDownloadFailed(Downloadable task) {
        LogHelper.warn(TAG, "onFail:" + task.toString());
        task.status = "ERROR";
        DBHelper.getInstance().save(task);
        removeRunningWorker(task.videoId);
        EventHelper.getInstance().post(new DownloadEvent.DownloadFail(task));
        this.updateBangumiStatus(task.groupId);
    }

    @Override
    public final void onProgress(Downloadable task, DownloadableSegment segment, long totalSize, long downloadedSize) {
        // Saves the whole task on every progress report.
        task.downloadSize = downloadedSize;
        DBHelper.getInstance().save(task);
        EventHelper.getInstance().post(new DownloadEvent.DownloadRunning(task, segment, totalSize, downloadedSize));
    }

    @Override
    public final void onLengthKnown(Downloadable task, long length) {
        LogHelper.warn(TAG, "onReadLength :" + task.toString() + " totalSize:" + length);
        // A length of zero or less is ignored. Otherwise totalSize is set on the stored row when
        // one exists, or else on the passed task, and that object is saved.
        if (length > 0) {
            Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", task.videoId));
            if (stored != null) {
                task = stored;
            }
            task.totalSize = length;
            DBHelper.getInstance().save(task);
        }
    }

    @Override
    public final void onWorkerStopped(DownloadWorker worker) {
        synchronized (this.workersByName) {
            this.workersByName.remove(worker.name);
        }
    }

    /**
     * 通知管理器暂停所有下载
     */
    public final void pauseAllTasks() {
        // Only posts message 14; the pausing happens later on the handler thread.
        Message message = this.handler.obtainMessage();
        message.what = 14;
        this.handler.sendMessage(message);
    }

    /**
     * 通知管理器移除已结束任务的运行记录
     *
     * @param vid 已结束任务的视频id
     */
    void removeRunningWorker(final int vid) {
        Message message = this.handler.obtainMessage();
        message.what = 3;
        message.arg1 = vid;
        this.handler.sendMessage(message);
    }

    /**
     * Creates at most one worker: with curSize 0 the loop runs once, for i = 0. The lock keeps two
     * callers from both seeing an empty map and each starting a worker.
     */
    final void startWorkersIfNeeded() {
        int curSize;
        synchronized (this.workersByName) {
            curSize = this.workersByName.size();
            if (curSize <= 0) {
                for (int i = curSize; i <= 0; i++) {
                    DownloadWorker worker = new DownloadWorker(this, this);
                    LogHelper.warn(TAG, "startWorkersIfNeed:" + worker.name);
                    this.workersByName.put(worker.name, worker);
                    this.executor.execute(worker);
                }
            } else {
                LogHelper.warn(TAG, "no need to start worker size:" + this.workersByName.size());
            }
        }
    }

    /**
     * 暂停下载任务：移出等待队列、停止运行中的worker，并将未完成的任务标记为暂停
     *
     * @param vids 暂停的任务下载id列表
     */
    void pauseTasks(ArrayList<Integer> vids) {
        // Expects to run on the handler thread, where messages 12 and 14 call it.
        if (vids == null || vids.size() == 0) {
            return;
        }
        // For each vid: remove its queue entries, stop its worker, and mark its row PAUSE unless
        // it is FINISH. taskVids is not changed, so AllTaskDelete fires only when taskVids was
        // already empty.
        for (Iterator<Integer> iterator = vids.iterator(); iterator.hasNext(); ) {
            int vid = iterator.next();
            List<Downloadable> pending = new ArrayList<>();
            synchronized (this.pendingQueue) {
                for (Downloadable task : this.pendingQueue) {
                    if (task.videoId == vid) {
                        pending.add(task);
                    }
                }
                if (pending.size() > 0) {
                    this.pendingQueue.removeAll(pending);
                }
            }
            DownloadWorker worker = runningWorkers.get(vid);
            if (worker != null) {
                LogHelper.warn(TAG, "stop running task:" + vid);
                worker.stop();
                onWorkerStopped(worker);
            }
            runningWorkers.remove(vid);
            if (taskVids.size() == 0) {
                EventHelper.getInstance().post(new DownloadEvent.AllTaskDelete());
            }
            Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", vid));

            if (stored != null
                && !"FINISH".equals(stored.status) ) {
                stored.status = "PAUSE";
                DBHelper.getInstance().save(stored);
                this.updateBangumiStatus(stored.groupId);
                EventHelper.getInstance().post(new DownloadEvent.DownloadPause(stored));
            }
        }
        // After the loop, the batch result is posted if no workers remain, and a worker is
        // restarted for other queued videos, since each stopped worker has left workersByName.
        dispatchOverallStatus();
        startWorkersIfNeeded();
    }

    public static int countBangumiTasks() {
        List<BangumiTask> groups = DBHelper.getInstance().findAll(Selector.from(BangumiTask.class));
        return groups == null ? 0 : groups.size();
    }

    /**
     * True only when a row exists and its danmakuPath names an existing regular file; the download
     * status is not checked.
     */
    public static boolean isVideoDownloaded(Video video) {
        if(video == null)
            return false;

        Downloadable task =
            DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", video.getVid()));

        if (task == null)
            return false;

        String danmakuPath =  task.danmakuPath;

        if(TextUtils.isEmpty(danmakuPath))
            return false;

        File file = new File(danmakuPath);
        if(!file.exists() || !file.isFile())
            return false;

        return true;
    }

    public static boolean isVideoFinished(Video video) {
        if(video == null)
            return false;
        Downloadable task =
                DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", video.getVid()));
        return (task == null) ? false : "FINISH".equals(task.status);
    }

    /**
     * 更新番剧的下载状态，并发送状态变更事件
     *
     * @param bid 番剧id
     */
    static void updateBangumiStatus(int bid) {
        // Precedence is DOWNLOADING, then PAUSE, ERROR, WAIT, FINISH. For example, rows FINISH,
        // PAUSE and WAIT give PAUSE. Rows with any other status count toward nothing, so a group
        // made only of such rows is saved as FINISH. A group with no rows is not saved and logs an
        // empty new status.
        String oldStatus = "";
        String newStatus = "";
        BangumiTask task = DBHelper.getInstance().findFirst(Selector.from(BangumiTask.class).where("bid", "=", bid));
        try {
            int finishNum = 0, failNum = 0, downloadingNum = 0, waitingNum = 0, pauseNum = 0;
            if (task != null) {
                oldStatus = task.getStatus();
                List<Downloadable> tasks = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", bid));
                if (tasks != null) {
                    int tasksNum = tasks.size();
                    if (tasksNum != 0) {
                        for (Downloadable downloadable : tasks) {
                            if ("DOWNLOADING".equals(downloadable.status)) {
                                downloadingNum++;
                            } else if ("PAUSE".equals(downloadable.status)) {
                                pauseNum++;
                            } else if ("ERROR".equals(downloadable.status)) {
                                failNum++;
                            } else if ("WAIT".equals(downloadable.status)) {
                                waitingNum++;
                            } else if ("FINISH".equals(downloadable.status)) {
                                finishNum++;
                            }
                        }
                        newStatus = "FINISH";
                        if (downloadingNum > 0) {
                            newStatus = "DOWNLOADING";
                        } else if (pauseNum > 0) {
                            newStatus = "PAUSE";
                        } else if (failNum > 0) {
                            newStatus = "ERROR";
                        } else if (waitingNum > 0) {
                            newStatus = "WAIT";
                        } else if (finishNum > 0) {
                            newStatus = "FINISH";
                        }
                        task.setStatus(newStatus);
                        DBHelper.getInstance().save(task);
                    }
                }
            }
        } catch (Exception e) {
            // 异常被忽略，状态变更事件仍然会发送
        } finally {
            // Runs even when there is no group row or the recount threw, so listeners always get
            // the event, with null when there is no row.
            EventHelper.getInstance().post(new DownloadEvent.BangumiTaskStatusChange(task));
            LogHelper.warn(TAG, "UpdateTaskStatus bid:" + bid + " " + oldStatus + "->" + newStatus);
        }
    }

}
