/*
 * Reports success, progress or failure of a multi-file download.
 */
package com.renverix.video.ui.task.jointask;

/**
 * Description :下载多个文件的状态接口
 */
public interface DownListFileInterface {
    void downSuccess();

    void downProgress(int progress);

    void downFail();
}
