/*
 * Describes one task video clip: its URL, duration, cover picture, height, width and a code
 * string. All of these are set through a single constructor and can be changed later by setters.
 */
package com.renverix.video.model.task;

public class TaskVideoUrlsBean {

    private int id;
    private String taskVideoUrl;
    /**
     * A float with no unit fixed in this class, copied as given.
     */
    private float duration;
    private String coverPic;
    private int height;
    private int width;
    private String taskVideoUrlCode;

    /**
     * There is no no-argument constructor. Height comes before width in the parameter list, so
     * passing them in the other order compiles but stores them swapped.
     */
    public TaskVideoUrlsBean(String taskVideoUrl, float duration, String coverPic, int height, int width, String taskVideoUrlCode) {
        this.taskVideoUrl = taskVideoUrl;
        this.duration = duration;
        this.coverPic = coverPic;
        this.height = height;
        this.width = width;
        this.taskVideoUrlCode = taskVideoUrlCode;
    }

    public String getTaskVideoUrl() {
        return taskVideoUrl;
    }

    public void setTaskVideoUrl(String taskVideoUrl) {
        this.taskVideoUrl = taskVideoUrl;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTaskVideoUrlCode() {
        return taskVideoUrlCode;
    }

    public void setTaskVideoUrlCode(String taskVideoUrlCode) {
        this.taskVideoUrlCode = taskVideoUrlCode;
    }
}
