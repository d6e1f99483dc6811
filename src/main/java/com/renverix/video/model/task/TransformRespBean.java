/*
 * Holds the result of a video processing request: the request id, the local output path, the
 * output duration, width and height, the encoder flag, the commands that were run, and the
 * transition durations. It only stores these values and derives nothing from them.
 */
package com.renverix.video.model.task;

import java.util.List;

public class TransformRespBean {
    private String requestId;//任务id
    //处理后的本地路径
    private String outputPath;
    //处理后视频时长
    private float out_duration;
    //视频宽
    private long out_width;
    //视频高
    private long out_height;
    /**
     * Only the value 1 is described; the class stores any other int without interpreting it.
     */
    private int hw_enc;//1是MediaCodec编码
    // 执行的命令
    private List<String> cmds;
    // 过渡转场时间
    private List<Float> transdurations;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public float getOut_duration() {
        return out_duration;
    }

    public void setOut_duration(float out_duration) {
        this.out_duration = out_duration;
    }

    public long getOut_width() {
        return out_width;
    }

    public void setOut_width(long out_width) {
        this.out_width = out_width;
    }

    public long getOut_height() {
        return out_height;
    }

    public void setOut_height(long out_height) {
        this.out_height = out_height;
    }

    public List<String> getCmds() {
        return cmds;
    }

    public void setCmds(List<String> cmds) {
        this.cmds = cmds;
    }

    public int getHw_enc() {
        return hw_enc;
    }

    public void setHw_enc(int hw_enc) {
        this.hw_enc = hw_enc;
    }

    public List<Float> getTransdurations() {
        return transdurations;
    }

    public void setTransdurations(List<Float> transdurations) {
        this.transdurations = transdurations;
    }
}
