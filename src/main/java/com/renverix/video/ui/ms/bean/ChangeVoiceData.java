package com.renverix.video.ui.ms.bean;

/**
 * A voice changer choice: the Meishe audio fx name (null for the original voice), icon and label.
 */
public class ChangeVoiceData {
    private String voiceId;
    private int voiceRes;
    private String voiceName;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public int getVoiceRes() {
        return voiceRes;
    }

    public void setVoiceRes(int voiceRes) {
        this.voiceRes = voiceRes;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
