/*
 * Holds one storyboard entry of a task: the template clips shown to the user, the clip the user
 * recorded for it, prompt and description text, duration limits, cover images and capture
 * settings. Every field is filled at once through the single all-argument constructor and can
 * later be replaced by its setter. The class does no checking or deriving of its own. It is
 * Serializable, so an instance can be put into a Bundle, but only if the list held in desArray and
 * its elements can be serialized too.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.List;

/**
 * There is no no-argument constructor, so code that builds an instance must pass all twenty-five
 * values in the exact parameter order. Swapping neighbours of the same type still compiles without
 * warning, for example userCoverPic and promptText, maxDuration and duration, courseCoverPic and
 * taskCoverPic, or pix, ratio and shootWay.
 */
public class TaskStoryBoardBean implements Serializable {

    private int templateFragmentId;
    /**
     * Held as one String even though the name is plural. This class never splits or parses it, so
     * whatever format it carries is settled by the code that builds and reads it.
     */
    private String taskVideoUrls;
    private int sort;
    private String description;
    /**
     * needShoot, isTermination and cameraMirror are plain ints rather than booleans, and no value
     * is checked here, so any int is stored as given.
     */
    private int needShoot;
    private String userVideoUrl;
    private int memberVideoId;
    /**
     * None of the duration fields has a unit fixed in this class. The constructor copies each one
     * as given, so a zero or negative value is kept unchanged.
     */
    private float userDuration;
    private String userCoverPic;
    private String promptText;
    private float maxDuration;
    private float duration;
    private String location;
    /**
     * Both the constructor and setDesArray store the very list reference passed in. Later changes
     * to that list therefore show through getDesArray, and the field may also be null.
     */
    private List<TaskDesArrayBean> desArray;
    private float taskDuration;
    private float courseDuration;
    private String courseCoverPic;
    private String taskCoverPic;
    private String fullUserVideoUrl;
    private String fullUserVideoFirstFrameUrl;
    private String pix;
    private String ratio;
    private String shootWay;
    private int isTermination;
    private int cameraMirror;

    /**
     * Assigns each argument straight to the field of the same name, with no null or range checks.
     * The order of the assignments does not matter, because no field is computed from another.
     */
    public TaskStoryBoardBean(int templateFragmentId, String taskVideoUrls, int sort, String description, int needShoot, String userVideoUrl, int memberVideoId, float userDuration, String userCoverPic, String promptText, float maxDuration, float duration, String location, List<TaskDesArrayBean> desArray, float taskDuration, float courseDuration, String courseCoverPic, String taskCoverPic, String fullUserVideoUrl, String fullUserVideoFirstFrameUrl, String pix, String ratio, String shootWay, int isTermination, int cameraMirror) {
        this.templateFragmentId = templateFragmentId;
        this.taskVideoUrls = taskVideoUrls;
        this.sort = sort;
        this.description = description;
        this.needShoot = needShoot;
        this.userVideoUrl = userVideoUrl;
        this.memberVideoId = memberVideoId;
        this.userDuration = userDuration;
        this.userCoverPic = userCoverPic;
        this.promptText = promptText;
        this.maxDuration = maxDuration;
        this.duration = duration;
        this.location = location;
        this.desArray = desArray;
        this.taskDuration = taskDuration;
        this.courseDuration = courseDuration;
        this.courseCoverPic = courseCoverPic;
        this.taskCoverPic = taskCoverPic;
        this.fullUserVideoUrl = fullUserVideoUrl;
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
        this.pix = pix;
        this.ratio = ratio;
        this.shootWay = shootWay;
        this.isTermination = isTermination;
        this.cameraMirror = cameraMirror;
    }

    /**
     * Getters return the fields directly and setters overwrite them one at a time. If an instance
     * is shared, another reader can see it half updated between setter calls.
     */
    public int getTemplateFragmentId() {
        return templateFragmentId;
    }

    public void setTemplateFragmentId(int templateFragmentId) {
        this.templateFragmentId = templateFragmentId;
    }

    public String getTaskVideoUrls() {
        return taskVideoUrls;
    }

    public void setTaskVideoUrls(String taskVideoUrls) {
        this.taskVideoUrls = taskVideoUrls;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNeedShoot() {
        return needShoot;
    }

    public void setNeedShoot(int needShoot) {
        this.needShoot = needShoot;
    }

    public String getUserVideoUrl() {
        return userVideoUrl;
    }

    public void setUserVideoUrl(String userVideoUrl) {
        this.userVideoUrl = userVideoUrl;
    }

    public int getMemberVideoId() {
        return memberVideoId;
    }

    public void setMemberVideoId(int memberVideoId) {
        this.memberVideoId = memberVideoId;
    }

    public float getUserDuration() {
        return userDuration;
    }

    public void setUserDuration(float userDuration) {
        this.userDuration = userDuration;
    }

    public String getUserCoverPic() {
        return userCoverPic;
    }

    public void setUserCoverPic(String userCoverPic) {
        this.userCoverPic = userCoverPic;
    }

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public float getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(float maxDuration) {
        this.maxDuration = maxDuration;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<TaskDesArrayBean> getDesArray() {
        return desArray;
    }

    /**
     * Replaces the reference only. The previous list is neither cleared nor copied, so any other
     * holder of it keeps its contents.
     */
    public void setDesArray(List<TaskDesArrayBean> desArray) {
        this.desArray = desArray;
    }

    public float getTaskDuration() {
        return taskDuration;
    }

    public void setTaskDuration(float taskDuration) {
        this.taskDuration = taskDuration;
    }

    public float getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(float courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getCourseCoverPic() {
        return courseCoverPic;
    }

    public void setCourseCoverPic(String courseCoverPic) {
        this.courseCoverPic = courseCoverPic;
    }

    public String getTaskCoverPic() {
        return taskCoverPic;
    }

    public void setTaskCoverPic(String taskCoverPic) {
        this.taskCoverPic = taskCoverPic;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public void setFullUserVideoUrl(String fullUserVideoUrl) {
        this.fullUserVideoUrl = fullUserVideoUrl;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public void setFullUserVideoFirstFrameUrl(String fullUserVideoFirstFrameUrl) {
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
    }

    public String getPix() {
        return pix;
    }

    public void setPix(String pix) {
        this.pix = pix;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getShootWay() {
        return shootWay;
    }

    public void setShootWay(String shootWay) {
        this.shootWay = shootWay;
    }

    public int getIsTermination() {
        return isTermination;
    }

    public void setIsTermination(int isTermination) {
        this.isTermination = isTermination;
    }

    public int getCameraMirror() {
        return cameraMirror;
    }

    public void setCameraMirror(int cameraMirror) {
        this.cameraMirror = cameraMirror;
    }

}
