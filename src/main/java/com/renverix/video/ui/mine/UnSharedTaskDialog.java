/*
 * Shows a popup for a task video whose publishing is unfinished. onCreateDialog fills a custom
 * layout from the UnFinishedTaskBean given to the constructor, and onClick either closes the popup
 * or routes to the publish screen, logging a tracking event either way. onResume then fixes the
 * window size and turns off back-press and outside-touch dismissal, so only the three buttons
 * close it. The inner DownLoadVideo task streams a video URL into a file named after the member
 * task id and reports progress to the progress dialog that onCreateDialog builds. It then copies
 * the file to the album and hands a path to the Douyin publish helper.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.UnFinishedTaskBean;
import com.renverix.video.model.task.UnPublishedChannelBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.BlurTransformation;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.ImageUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ThirdPartSdkAuthUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UnSharedTaskDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "UnSharedTaskDialog";
    private MyProgressDialog myProgressDialog;
    private HttpURLConnection httpConnection;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Content length reported by the server, read once streaming starts; it is the divisor for the
     * percentage.
     */
    private int FileLength;
    /**
     * Running total of bytes written, added to after every read and turned into mProgress.
     */
    private int DownedFileLength = 0;
    private int mProgress = 0;
    private String outputPath;
    /**
     * Holds the member task id, not a time; it names the mp4 file, so each member task downloads
     * to its own file.
     */
    private long timeFlag;
    /**
     * Channel code of the last list entry; a "wx" substring changes both the publish button text
     * and the extras passed in onClick.
     */
    private String code;
    private ImageView mCloseUnSharedDialog;
    private ImageView mVideoCover;
    private ImageView mVideoCoverMask;
    private RoundedImageView mChannelCover;
    private TextView mVideoTitle;
    private TextView mChannelName;
    private TextView mPublisherName;
    private TextView mPublishStatus;
    private TextView mVideoLastOperateTime;
    private TextView mNoPublish;
    private TextView mPublishTo;

    private UnFinishedTaskBean unFinishedTaskBean;

    private Context mContext;
    /**
     * Read from SPUtils when the instance is created, so a token stored later is not seen; it is
     * passed to every tracking call.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");

    public UnSharedTaskDialog(Context context, UnFinishedTaskBean unFinishedTaskBean) {
        this.mContext = context;
        this.unFinishedTaskBean = unFinishedTaskBean;
        this.timeFlag = unFinishedTaskBean.getMemberTaskId();
    }

    public UnSharedTaskDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

     @Override
     public Dialog onCreateDialog(Bundle savedInstanceState) {
         super.onCreateDialog(savedInstanceState);
         // Each pass overwrites code, so it ends as the last entry's channel code; with an empty
         // list it stays null.
         for (int i = 0; i < unFinishedTaskBean.getList().size(); i++) {
             code = unFinishedTaskBean.getList().get(i).getChannelCode();
         }
         // Built here, before any download can start, because DownLoadVideo's callbacks all use
         // it; cancelling it calls back into this fragment as its cancel listener.
         myProgressDialog = new MyProgressDialog(mContext);
         myProgressDialog.setTitle("视频下载");
         myProgressDialog.setMessage("下载视频到本地相册");
         myProgressDialog.setCancelText("取消下载");
         myProgressDialog.setCanceledOnTouchOutside(false);
         myProgressDialog.setCancelable(true);
         myProgressDialog.setOnCancelListener(this);

         AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
         LayoutInflater inflater = getActivity().getLayoutInflater();
         // Inflated with a null root, so the layout's own size is not applied; the final window
         // size is set in onResume.
         View view = inflater.inflate(R.layout.layout_unshared_task, null);

         mVideoCover = view.findViewById(R.id.video_cover);
         mVideoCoverMask = view.findViewById(R.id.video_cover_mask);
         mVideoTitle = view.findViewById(R.id.video_title);
         mChannelName = view.findViewById(R.id.channel_name);
         mChannelCover = view.findViewById(R.id.channel_cover);
         mPublisherName = view.findViewById(R.id.publisher_name);
         mPublishStatus = view.findViewById(R.id.publisher_status);
         mVideoLastOperateTime = view.findViewById(R.id.video_last_operate_time);
         mNoPublish = view.findViewById(R.id.no_published);
         mPublishTo = view.findViewById(R.id.publish_to);
         mCloseUnSharedDialog = view.findViewById(R.id.close_unShared_dialog);

         mNoPublish.setOnClickListener(this);
         mPublishTo.setOnClickListener(this);
         mCloseUnSharedDialog.setOnClickListener(this);

         // The same cover picture is loaded twice: blurred into the mask view as a backdrop, and
         // plain into mVideoCover; img_bg shows while loading and on error.
         Glide.with(mContext)
                 .load(unFinishedTaskBean.getCoverPic())
                 .placeholder(R.mipmap.img_bg)
                 .error(R.mipmap.img_bg)
                 .apply(RequestOptions.bitmapTransform(new BlurTransformation(ContextUtils.getContext(),25,3)))
                 .into(mVideoCoverMask);

         Glide.with(mContext)
                 .load(unFinishedTaskBean.getCoverPic())
                 .placeholder(R.mipmap.img_bg)
                 .error(R.mipmap.img_bg)
                 .into(mVideoCover);

         mVideoTitle.setText(unFinishedTaskBean.getTaskName());
         String times = DateUtils.times(unFinishedTaskBean.getLastOperateTime());
        mVideoLastOperateTime.setText(times);

         // Channel name, cover and publisher come only from the first list entry, so the list must
         // hold at least one entry or get(0) throws IndexOutOfBoundsException.
         mChannelName.setText(unFinishedTaskBean.getList().get(0).getChannelName());
         ImageUtil.GlideToImage(mChannelCover, unFinishedTaskBean.getList().get(0).getChannelCover());
         mPublisherName.setText(unFinishedTaskBean.getList().get(0).getNickname());
         int publishStatus = unFinishedTaskBean.getList().get(0).getPublishStatus();
         String statusName = unFinishedTaskBean.getStatusName();
         String status = null;
         // A statusName from the bean always wins; only when it is null is publishStatus mapped,
         // with 1 giving the success text and any other value, such as 0 or 2, the failure text.
         if (statusName == null) {
             if (publishStatus == 1) {
                 status = "发布成功";
             } else {
                 status = "发布失败";
             }
         } else {
             status = statusName;
         }
         mPublishStatus.setText(status);
         // When code contains "wx" the button is relabelled to publish to WeChat; otherwise it
         // keeps the layout's text.
         if (code != null && code.contains("wx")) {
             mPublishTo.setText("发布到微信");
         }
         builder.setView(view);
         // The window changes below come after create but before the dialog is shown, which
         // requestWindowFeature needs; the transparent background lets the layout's own shape
         // show.
         AlertDialog dialog = builder.create();
         //去掉Dialog默认的title
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         //设置弹窗背景透明
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         return dialog;
     }

     @Override
     public void onClick(View v) {
         // Every branch logs a tracking event with the task id and "UnSharedTaskDialog" as source,
         // then dismisses; close and no_published differ only in the event sent.
         int id = v.getId();
         if (id == R.id.close_unShared_dialog) {
                 TrackingEvent.tracking(mContext, Trakings.app_task_publish_close_homepage.getEventId(), Trakings.app_task_publish_close_homepage.getEventName(), authToken, "UnSharedTaskDialog", String.valueOf(unFinishedTaskBean.getTaskId()));
                 this.dismiss();
         } else if (id == R.id.no_published) {
                 TrackingEvent.tracking(mContext, Trakings.app_task_publish_delay_homepage.getEventId(), Trakings.app_task_publish_delay_homepage.getEventName(), authToken, "UnSharedTaskDialog", String.valueOf(unFinishedTaskBean.getTaskId()));
                 this.dismiss();
         } else if (id == R.id.publish_to) {
                 // Both routes open the same screen with the same core extras; outputPath carries
                 // the full user video URL, not a local file.
                 if (code != null && code.contains("wx")) {
                     ARouter.getInstance().build("/task/VideoPublishActivity")
                             .withInt("taskId", unFinishedTaskBean.getTaskId())
                             .withInt("memberTaskId", unFinishedTaskBean.getMemberTaskId())
                             .withString("taskName", unFinishedTaskBean.getTaskName())
                             .withString("outputPath", unFinishedTaskBean.getFullUserVideoUrl())
                             .withString("taskTitle", unFinishedTaskBean.getTitle())
                             .withParcelableArrayList("resultDTOList", unFinishedTaskBean.getList())
                             .navigation();
                 } else {
                     // The non-wx route also sends taskStatus as the literal string "null" and the
                     // cover picture as userVideoFirstFrameUrl.
                     ARouter.getInstance().build("/task/VideoPublishActivity")
                             .withInt("taskId", unFinishedTaskBean.getTaskId())
                             .withInt("memberTaskId", unFinishedTaskBean.getMemberTaskId())
                             .withString("taskName", unFinishedTaskBean.getTaskName())
                             .withString("outputPath", unFinishedTaskBean.getFullUserVideoUrl())
                             .withString("taskTitle", unFinishedTaskBean.getTitle())
                             .withString("taskStatus", "null")
                             .withString("userVideoFirstFrameUrl", unFinishedTaskBean.getCoverPic())
                             .withParcelableArrayList("resultDTOList", unFinishedTaskBean.getList())
                             .navigation();
                 }
                 // Logged after navigation is started, and the popup is dismissed last.
                 TrackingEvent.tracking(mContext, Trakings.app_task_publish_continue_homepage.getEventId(), Trakings.app_task_publish_continue_homepage.getEventName(), authToken, "UnSharedTaskDialog", String.valueOf(unFinishedTaskBean.getTaskId()));
                 this.dismiss();
         }
     }

     @Override
     public void onResume() {
         super.onResume();
         // Done here rather than in onCreateDialog, where the dialog only now exists as
         // getDialog(); with both flags off, back press and outside taps no longer close it.
         getDialog().setCancelable(false);
         getDialog().setCanceledOnTouchOutside(false);
         // 300 by 350 dp are converted to pixels for the device density before being applied as
         // the window size.
         getDialog().getWindow().setLayout(AndroidUtil.dip2px(mContext,300), AndroidUtil.dip2px(mContext,350));
     }

    /**
     * onPreExecute, onProgressUpdate, onPostExecute and onCancelled run on the UI thread and
     * doInBackground on a worker; it reads only params[0] as the video URL.
     */
    private class DownLoadVideo extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            myProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Opening errors are printed and the task ends with a null result.
                URL url = new URL(params[0]);
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "NetFox");
                inputStream = new BufferedInputStream(httpConnection.getInputStream(), 1024);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                closeDownload();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                closeDownload();
                return null;
            }

            // App-specific external storage; when it is null the task returns at once, and
            // onPostExecute still runs with a null result.
            File filesDir = mContext.getExternalFilesDir(null);
            if (null == filesDir) {
                closeDownload();
                return null;
            }
            // Files go under the external files dir in zex/download; mkdirs also creates the
            // missing parent folders.
            String downloadFile = filesDir + File.separator + "zex" + File.separator + "download";
            File mDwonloadFile = new File(downloadFile);
            if (!mDwonloadFile.exists()) {
                mDwonloadFile.mkdirs();
            }
            //每个文件存入手机自己的目录下
            outputPath = downloadFile + File.separator + timeFlag + ".mp4";
            try {
                outputStream = new FileOutputStream(outputPath);
                // Reads in 1024-byte chunks, the same size as the BufferedInputStream's buffer.
                byte[] buffer = new byte[1024];
                int len = 0;
                FileLength = httpConnection.getContentLength();
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    // 计算文件的下载百分比
                    DownedFileLength += len;
                    // Multiplies before dividing so integer division keeps the percentage, e.g.
                    // 1024 of 4096 bytes gives 102400 / 4096 = 25.
                    if (FileLength > 0) {
                        mProgress = (int) ((long) DownedFileLength * 100 / FileLength);
                    }
                    //在doInBackground（）方法中使用publishProgress（）方法来更新任务进度，进度数值会实时传到onProgressUpdate中
                    publishProgress(mProgress);
                    Log.i("-------->", DownedFileLength + "");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                closeDownload();
            }
            // Runs on the worker thread after the loop, passing timeFlag along with the downloaded
            // path.
            SaveFileUtils.saveFileToAlbum(mContext, outputPath, timeFlag);
            return outputPath;
        }

        private void closeDownload() {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpConnection != null) httpConnection.disconnect();
        }

        //更新下载进度
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the UI thread, so the progress dialog can be updated here directly.
            myProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            //下载完成
            myProgressDialog.dismiss();
            if (s == null) {
                return;
            }
            String title = unFinishedTaskBean.getTitle();
            // Built from AppConstants.rootPath plus the same timeFlag file name, not from
            // outputPath.
            String fullTemplateUrl = AppConstants.rootPath + File.separator + timeFlag + ".mp4";
            // Casts mContext to Activity, so the constructor's context must be an Activity or a
            // ClassCastException is thrown; getInstance is called before the static publish call.
            ThirdPartSdkAuthUtils.getInstance((Activity) mContext);
            // Topic, title, the first entry's order id and the applet config all come from the
            // bean given to the constructor.
            ThirdPartSdkAuthUtils.publishVideoToDouYin(null, fullTemplateUrl, unFinishedTaskBean.getTopic(), title, unFinishedTaskBean.getList().get(0).getOrderId(), unFinishedTaskBean.getDyWxAppletsCfg(), (Activity) mContext);
            // Closes this popup as well, after the progress dialog was dismissed above.
            dismiss();
        }

        @Override
        protected void onCancelled() {
            // Called instead of onPostExecute after a cancel; it only resets the bar to zero and
            // leaves closing the dialog to the cancel path.
            myProgressDialog.setProgress(0);
        }
    }
}
