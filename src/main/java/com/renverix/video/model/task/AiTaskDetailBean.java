/*
 * Combines an AI task's sections with its AiTaskBaseInfo settings into one Serializable object.
 * Both fields start null and are only stored and returned, with no copying or checks.
 */
package com.renverix.video.model.task;

import java.io.Serializable;
import java.util.List;

public class AiTaskDetailBean implements Serializable {
    // 小节模型
    private List<AiTaskDetailSection> sections;
    // 基本模型
    private AiTaskBaseInfo baseInfo;

    public AiTaskBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(AiTaskBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<AiTaskDetailSection> getSections() {
        return sections;
    }

    public void setSections(List<AiTaskDetailSection> sections) {
        this.sections = sections;
    }
}
