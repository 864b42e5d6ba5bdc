/*
 * Runs the download manager's commands one at a time on the manager's own looper thread, chosen by
 * msg.what. The commands are: add a video, forget a worker, clear a finished video's running
 * record, record a running worker, and pause, resume or delete single videos or whole groups by
 * bid. Each command brings three things into line: the manager's in-memory pendingQueue and
 * runningWorkers map, the Downloadable, DownloadableSegment and BangumiTask rows in the database,
 * and the events posted through EventHelper. Most commands end by recomputing the group status
 * with updateBangumiStatus, then the batch summary with dispatchOverallStatus, and then calling
 * startWorkersIfNeeded, so that a worker picks up whatever is still queued.
 */
package tv.acfun.app.module.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.model.db.DBHelper;

/**
 * Built on the manager's HandlerThread looper, so cases never run at the same time as each other.
 * Workers still call into the manager from executor threads, which is why pendingQueue and
 * workersByName are locked here.
 */
class DownloadManager$DownloadManagerHandler extends Handler {
    private static final String TAG = "DownloadManager";
    /**
     * Package-level access lets the cases read and change the manager's queue and maps directly.
     */
    final DownloadManager manager;

    public DownloadManager$DownloadManagerHandler(DownloadManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handleMessage(Message msg) {
        // arg1 carries a vid for cases 3 and 4 and a bid for cases 8 and 9. obj carries a worker
        // name (2), a worker (4) or a List of Integer ids (10 to 13). Case 1 reads a Bundle
        // instead.
        switch (msg.what) {
            case 1: // 添加下载任务
                // Bundle.getInt returns 0 for a missing key, so a message without "vid" or "bid"
                // acts on id 0.
                Bundle bundle = msg.getData();
                int vid = bundle.getInt("vid");
                int quality = bundle.getInt("quality");
                int groupId = bundle.getInt("bid");
                String saveDir = bundle.getString("saveDir");
                //初始化新的任务，同时在BangumiTask表保存任务状态信息
                BangumiTask newTask = DBHelper.getInstance().findFirst(Selector.from(BangumiTask.class).where("bid", "=", groupId));
                // The group row is saved before any of the video checks below. Even an add that is
                // then rejected as downloading or finished still creates the BangumiTask or
                // refreshes its submit time.
                if (newTask == null) {
                    newTask = new BangumiTask();
                    newTask.setBid(groupId);
                }
                newTask.setSubmitTime(System.currentTimeMillis());
                DBHelper.getInstance().save(newTask);

                Downloadable task = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", vid));
                //判断视频是否已经下载完成，如果已经下载，则直接显示下载完成，否则将视频添加到下载列表
                if (task != null) {
                    // A row already marked DOWNLOADING is ignored. A FINISH row with the same
                    // quality is reported as succeeded again instead of downloading it again. A
                    // FINISH row with a different quality falls through and is queued again.
                    if ("DOWNLOADING".equals(task.status)) {
                        LogHelper.warn(TAG, "fail to doDownload,downloading:" + task.toString());
                        break;
                    } else if ("FINISH".equals(task.status) && quality == task.quality) {
                        LogHelper.warn(TAG, "fail to doDownload,finish:" + task.toString());
                        manager.onDownloadSucceeded(task);
                        break;
                    }
                }
                //如果数据库中无此条记录，则新建任务
                if (task == null) {
                    // Only a new record takes quality, saveDir and bid from the message; an
                    // existing record keeps its stored values.
                    task = new Downloadable();
                    task.videoId = vid;
                    task.quality = quality;
                    task.saveDir = saveDir;
                    task.groupId = groupId;
                    LogHelper.warn(TAG, "new downloadable:" + task.toString());
                }
                //如果添加的视频文件已经在下载队列中，则不做任何处理，否则添加到下载队列中
                if (manager.isDownloading(vid)) {
                    LogHelper.warn(TAG, "fail to doDownload,is downloading:" + task.toString());
                } else {
                    // The WAIT row is saved before updateBangumiStatus runs, because that method
                    // counts the group's rows from the database; without the save, this video
                    // would not count as waiting.
                    task.status = "WAIT";
                    DBHelper.getInstance().save(task);

                    manager.addPending(task);
                    manager.updateBangumiStatus(groupId);
                    LogHelper.warn(TAG, "add pending Downloadtask:" + task.toString());
                    // Starts a worker only when none is registered. A worker that is already alive
                    // pulls this task from the queue on its own.
                    manager.startWorkersIfNeeded();

                }
                break;
            case 2:
                //按名称移除已退出的worker
                String workerName = (String) msg.obj;
                // A null or empty name is ignored. The map is locked because onWorkerStopped and
                // startWorkersIfNeeded change it from other threads.
                if (!TextUtils.isEmpty(workerName)) {
                    synchronized (manager.workersByName) {
                        manager.workersByName.remove(workerName);
                    }
                }
                break;
            case 3:
                //移除已结束任务的运行记录，并汇总整体状态
                vid = msg.arg1;
                manager.runningWorkers.remove(vid);
                manager.dispatchOverallStatus();
                break;
            case 4: // 记录运行中的worker
                // nextDownloadable has already put this same pair directly; this message puts it
                // again on the handler thread.
                vid = msg.arg1;
                DownloadWorker worker = (DownloadWorker) msg.obj;
                manager.runningWorkers.put(vid, worker);
                break;
            case 8: // 暂停一整个番剧
                groupId = msg.arg1;
                // Pauses every video of the group in arg1. A group with no rows only logs.
                List<Downloadable> singleTasks = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", groupId));
                if (singleTasks == null || singleTasks.size() == 0) {
                    LogHelper.warn(TAG, "no downloadable in task bid:" + groupId);
                    break;
                }
                // Matching queue entries are gathered under the queue lock and then removed
                // together with one removeAll.
                List<Downloadable> removes = new ArrayList<>();
                for (Downloadable single : singleTasks) {
                    synchronized (manager.pendingQueue) {
                        for (Downloadable pendingTask : manager.pendingQueue) {
                            if (pendingTask.videoId == single.videoId) {
                                removes.add(pendingTask);
                                break;
                            }
                        }
                    }
                }
                LogHelper.warn(TAG, "remove pending task:" + removes.size());
                manager.pendingQueue.removeAll(removes);
                for (Downloadable single : singleTasks) {
                    worker = manager.runningWorkers.get(single.videoId);
                    // Stopping a worker also drops it from workersByName, so startWorkersIfNeeded
                    // at the end can start a fresh worker for videos of other groups that are
                    // still queued.
                    if (worker != null) {
                        LogHelper.warn(TAG, "stop running task:" + single.videoId);
                        worker.stop();
                        manager.onWorkerStopped(worker);
                    }
                    manager.runningWorkers.remove(single.videoId);
                    // This case never changes taskVids, so the event fires only when taskVids was
                    // already empty.
                    if (manager.taskVids.size() == 0) {
                        EventHelper.getInstance().post(new DownloadEvent.AllTaskDelete());
                    }
                }
                for (Downloadable single : singleTasks) {
                    // Rows are read again by vid. FINISH rows keep their status; every other row
                    // becomes PAUSE, and each one recomputes its group status and posts
                    // DownloadPause.
                    Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", single.videoId));
                    if (stored != null
                            && !"FINISH".equals(stored.status)
                            ) {
                        stored.status = "PAUSE";
                        DBHelper.getInstance().save(stored);
                        manager.updateBangumiStatus(stored.groupId);
                        EventHelper.getInstance().post(new DownloadEvent.DownloadPause(stored));
                    }
                }
                manager.dispatchOverallStatus();
                manager.startWorkersIfNeeded();
                break;
            //继续下载一整个番剧里所有等待、错误、暂停的任务
            case 9:
                // Videos already in pendingQueue are skipped so they are not queued twice. ERROR,
                // PAUSE and WAIT rows go back to WAIT and are queued. DOWNLOADING and FINISH rows
                // are left alone.
                groupId = msg.arg1;
                List<Downloadable> singles = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", groupId));
                if (singles == null || singles.size() == 0) {
                    LogHelper.warn(TAG, "no downloadable in bangumi, can not download bangumi");
                } else {
                    List<Downloadable> todoList = new ArrayList<>();
                    for (Downloadable d : singles) {
                        if (manager.isDownloading(d.videoId)) {
                            continue;
                        }
                        if (d.status.equals("ERROR") || d.status.equals("PAUSE") || d.status.equals("WAIT")) {
                            d.status = "WAIT";
                            manager.addPending(d);
                            todoList.add(d);
                        }
                    }
                    // All changed rows are written with one saveAll after the loop. The group
                    // status is then computed from those WAIT rows.
                    DBHelper.getInstance().saveAll(todoList);
                    manager.updateBangumiStatus(groupId);
                    manager.startWorkersIfNeeded();
                }
                break;
            case 12: // 暂停多个视频
                // The cast means the sender must pass an ArrayList of Integer. pauseTasks returns
                // at once for a null or empty list.
                List<Integer> pauseVids = (List<Integer>) msg.obj;
                manager.pauseTasks((ArrayList<Integer>) pauseVids);
                break;
            case 13: // 继续下载多个视频
                List<Integer> continueVids = (List<Integer>) msg.obj;
                // Uses the same checks as case 1, except that a FINISH row counts as done whatever
                // its quality. A vid with no row cannot be resumed because there is nothing to
                // rebuild it from, so it is logged and skipped.
                for (Integer resumeVid : continueVids) {
                    Downloadable todoDownloadable = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", resumeVid));
                    if (todoDownloadable != null) {
                        if ("DOWNLOADING".equals(todoDownloadable.status)) {
                            LogHelper.warn(TAG, "fail to doDownload,downloading:" + todoDownloadable.toString());
                            continue;
                        } else if ("FINISH".equals(todoDownloadable.status)) {
                            LogHelper.warn(TAG, "fail to doDownload,finish:" + todoDownloadable.toString());
                            manager.onDownloadSucceeded(todoDownloadable);
                            continue;
                        }
                    }
                    if (todoDownloadable == null) {
                        LogHelper.error(TAG, "unable to resume video:" + resumeVid);
                        continue;
                    }
                    if (manager.isDownloading(resumeVid)) {
                        LogHelper.warn(TAG, "fail to doDownload,is downloading:" + todoDownloadable.toString());
                        continue;
                    } else {
                        todoDownloadable.status = "WAIT";
                        DBHelper.getInstance().save(todoDownloadable);
                        manager.addPending(todoDownloadable);
                        manager.updateBangumiStatus(todoDownloadable.groupId);
                        LogHelper.warn(TAG, "add pending Downloadtask:" + todoDownloadable.toString());
                    }
                }
                // One worker start after the whole list has been queued.
                manager.startWorkersIfNeeded();
                break;
            case 10: // 删除多个视频
                // Unlike pausing, deleting also removes each vid from taskVids, which is what lets
                // the AllTaskDelete check below fire.
                List<Integer> deleteVids = (List<Integer>) msg.obj;
                LogHelper.error(TAG, "doDeleteVideos:" + deleteVids);
                if (deleteVids == null || deleteVids.size() == 0) {
                    break;
                }
                List<Downloadable> pending = new ArrayList<>();
                synchronized (manager.pendingQueue) {
                    // Here the queue entries are removed while the lock is still held.
                    for (Downloadable pendingTask : manager.pendingQueue) {
                        if (deleteVids.contains(pendingTask.videoId)) {
                            pending.add(pendingTask);
                        }
                    }
                    manager.pendingQueue.removeAll(pending);
                }
                LogHelper.error(TAG, "doDeleteVideos stop pendding:" + deleteVids);
                for (Iterator<Integer> iterator = deleteVids.iterator(); iterator.hasNext(); ) {
                    vid = iterator.next();
                    worker = manager.runningWorkers.get(vid);
                    if (worker != null) {
                        LogHelper.warn(TAG, "stop running task:" + vid);
                        worker.stop();
                        manager.onWorkerStopped(worker);
                    }
                    manager.runningWorkers.remove(vid);
                    manager.taskVids.remove(vid);
                    LogHelper.error(TAG, "doDeleteVideos stop running:" + deleteVids);
                    Downloadable stored = DBHelper.getInstance().findFirst(Selector.from(Downloadable.class).where("vid", "=", vid));
                    if (stored != null) {
                        // The video row and its segment rows are deleted before the group status
                        // is recomputed, so the recount leaves this video out. For example, a
                        // group with vids 101 and 102: deleting 101 leaves one row and the group
                        // stays; deleting 102 then leaves none and the BangumiTask row is removed
                        // too.
                        DBHelper.getInstance().delete(stored);
                        DBHelper.getInstance().deleteWhere(DownloadableSegment.class, WhereBuilder.b("vid", "=", vid));
                        manager.updateBangumiStatus(stored.groupId);
                        List<Downloadable> remaining = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", stored.groupId));
                        if ((remaining == null ? 0 : remaining.size()) == 0) {
                            DBHelper.getInstance().deleteWhere(BangumiTask.class, WhereBuilder.b("bid", "=", stored.groupId));
                        }
                        // saveDir is deleted recursively with forceDelete. A failure is only
                        // logged, and the database rows are already gone by then.
                        String dir = stored.saveDir;
                        if (!TextUtils.isEmpty(dir)) {
                            try {
                                File fileOrDirectory = new File(dir);
                                FileUtils.forceDelete(fileOrDirectory);
                            } catch (IOException e) {
                                LogHelper.error(TAG, "error when force delete");
                            }
                        }
                    }
                    LogHelper.error(TAG, "doDeleteVideos remove db:" + deleteVids);
                }
                // A null task marks a general change rather than a change to one group.
                EventHelper.getInstance().post(new DownloadEvent.BangumiTaskStatusChange(null));
                if (manager.taskVids.size() == 0) {
                    EventHelper.getInstance().post(new DownloadEvent.AllTaskDelete());
                }
                manager.dispatchOverallStatus();
                manager.startWorkersIfNeeded();
                break;
            case 11: // 删除多个番剧
                // For each bid: a group with no video rows loses only its BangumiTask row.
                // Otherwise its queue entries, workers, segments, files and rows are all removed.
                List<Integer> deleteBids = (List<Integer>) msg.obj;
                for (Iterator<Integer> iterator = deleteBids.iterator(); iterator.hasNext(); ) {
                    int deleteTaskBid = iterator.next();
                    List<Downloadable> bangumiSingles = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", deleteTaskBid));
                    if (bangumiSingles == null || bangumiSingles.size() == 0) {
                        LogHelper.warn(TAG, "no downloadable in task bid:" + deleteTaskBid);
                        DBHelper.getInstance().deleteWhere(BangumiTask.class, WhereBuilder.b("bid", "=", deleteTaskBid));
                        continue;
                    }
                    List<Downloadable> bangumiRemoves = new ArrayList<>();
                    for (Downloadable single : bangumiSingles) {
                        synchronized (manager.pendingQueue) {
                            for (Downloadable pendingTask : manager.pendingQueue) {
                                if (pendingTask.videoId == single.videoId) {
                                    bangumiRemoves.add(pendingTask);
                                    break;
                                }
                            }
                        }
                    }
                    LogHelper.warn(TAG, "remove pending task:" + bangumiRemoves.size());
                    manager.pendingQueue.removeAll(bangumiRemoves);
                    // Each video is stopped, dropped from runningWorkers and taskVids, and its
                    // segment rows are deleted.
                    for (Downloadable one : bangumiSingles) {
                        worker = manager.runningWorkers.get(one.videoId);
                        if (worker != null) {
                            LogHelper.warn(TAG, "stop running task:" + one.videoId);
                            worker.stop();
                            manager.onWorkerStopped(worker);
                        }
                        manager.runningWorkers.remove(one.videoId);
                        manager.taskVids.remove(one.videoId);
                        if (manager.taskVids.size() == 0) {
                            EventHelper.getInstance().post(new DownloadEvent.AllTaskDelete());
                        }
                        DBHelper.getInstance().deleteWhere(DownloadableSegment.class, WhereBuilder.b("vid", "=", one.videoId));
                    }

                    // The video rows are read again after the segment delete but before their own
                    // delete, so each saveDir is still there for the file removal. The group and
                    // video rows are deleted last, by bid.
                    bangumiSingles = DBHelper.getInstance().findAll(Selector.from(Downloadable.class).where("bid", "=", deleteTaskBid));
                    if (bangumiSingles != null && bangumiSingles.size() > 0) {
                        for (Downloadable one : bangumiSingles) {
                            String dir = one.saveDir;
                            if (!TextUtils.isEmpty(dir)) {
                                try {
                                    File fileOrDirectory = new File(dir);
                                    FileUtils.forceDelete(fileOrDirectory);
                                } catch (IOException e) {
                                    LogHelper.error(TAG, "error when force delete");
                                }
                            }
                        }
                    }
                    DBHelper.getInstance().deleteWhere(BangumiTask.class, WhereBuilder.b("bid", "=", deleteTaskBid));
                    DBHelper.getInstance().deleteWhere(Downloadable.class, WhereBuilder.b("bid", "=", deleteTaskBid));

                }
                EventHelper.getInstance().post(new DownloadEvent.BangumiTaskStatusChange(null));
                manager.dispatchOverallStatus();
                manager.startWorkersIfNeeded();
                break;
            case 14: // 暂停所有任务
                // Collects the vids of running workers and of queued entries, then reuses
                // pauseTasks so pausing everything follows the same path as pausing a list.
                // pendingQueue is a ConcurrentLinkedQueue, so iterating it here without the lock
                // cannot throw ConcurrentModificationException.
                pauseVids = new ArrayList<>();
                pauseVids.addAll(manager.runningWorkers.keySet());
                for (Iterator<Downloadable> iterator = manager.pendingQueue.iterator(); iterator.hasNext(); ) {
                    Downloadable d = iterator.next();
                    pauseVids.add(d.videoId);
                }
                manager.pauseTasks((ArrayList<Integer>) pauseVids);
                break;
            default:
                LogHelper.warn(TAG, "unhandle DownloadManager message:" + msg.what);
        }
    }
}
