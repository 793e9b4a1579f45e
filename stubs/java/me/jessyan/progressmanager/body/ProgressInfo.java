// Stand-in for ProgressManager's ProgressInfo (me.jessyan.progressmanager), which isn't served: one download
// progress reading (bytes so far, total, bytes per second, finished).
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long currentbytes;
    private final long contentLength;
    private final long speed;
    private final boolean finish;

    public ProgressInfo(long currentbytes, long contentLength, long speed, boolean finish) {
        this.currentbytes = currentbytes;
        this.contentLength = contentLength;
        this.speed = speed;
        this.finish = finish;
    }

    public long getCurrentbytes() {
        return currentbytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getSpeed() {
        return speed;
    }

    public boolean isFinish() {
        return finish;
    }
}
