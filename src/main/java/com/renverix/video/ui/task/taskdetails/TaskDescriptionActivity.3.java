/*
 * Shows one task's storyboard sections with a main player and a muted demo player, and prepares
 * the material files that the sections need. initDownMaterial gathers every downloadable item into
 * downMaterialList, keyed by code. It looks up files already present in the remote material
 * directory, and down starts a DownAsyncMaterial for each file still missing. As local files
 * become known, both at start-up and in download callbacks, storyboardList and transitionList grow
 * and placeholder entries in materialBeanArrayList get their local paths. initViews and
 * initDownMaterial both need taskDetailBean set, and the section click rules need localPath.
 */
package com.renverix.video.ui.task.taskdetails;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.StoryboardBean;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailBgMusic;
import com.renverix.video.model.task.TaskDetailExampleVideo;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailNoNeedVideo;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TransitionBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.task.jointask.DownAsyncMaterial;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity handles its own view clicks, player callbacks, the compare and change video dialog
 * callbacks, and progress-dialog cancel.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener, View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {


    /**
     * 小红书绑定状态(值为2时提示去绑定)
     */
    private int xhsBind;

    /**
     * Holds the ltAuth request so that dismissing the loading dialog can cancel it.
     */
    private BaseObserver baseObserver;

    /**
     * Shows the prompt only when xhsBind is 2 and no bind time is recorded or the last one is over
     * 300000 ms old. For example, a bind 4 minutes ago gives 240000, so the prompt is suppressed.
     */
    private void showBindDialog() {
        if (xhsBind == 2 && (AppConstants.xhsBindTime == 0 || System.currentTimeMillis() - AppConstants.xhsBindTime > 5 * 60 * 1000)) {
            ModalDialog cancelAccountDialog = new ModalDialog();
            cancelAccountDialog.setContent("该任务需要先绑定小红书渠道!");
            cancelAccountDialog.setHideCancel(true);
            cancelAccountDialog.setAgreeText("立即绑定");
            cancelAccountDialog.show(getSupportFragmentManager(), "CancelAccountDialog");
            // On agree, playback pauses while the auth request runs behind a loading dialog.
            cancelAccountDialog.CancelAccountClick(agree -> {
                pauseVideo();
                LoadingDialog.getInstance(TaskDescriptionActivity.this).showDialog("加载中~");
                baseObserver = viewModel.ltAuth();
                // The listener is attached after ltAuth returns, so baseObserver already refers to
                // this request when the dismissal resumes both players and cancels it.
                LoadingDialog.getInstance(TaskDescriptionActivity.this).getDialog().setOnDismissListener(dialog -> {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                    baseObserver.cancelRequest();
                });
            });
        }
    }

    @BindView(R.id.bt_publish)
    Button btPublish;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;
    @BindView(R.id.bt_look_film)
    Button btLookFilm;
    @BindView(R.id.bt_photo_next)
    Button btPhotoNext;
    @BindView(R.id.bt_rephoto)
    Button btRePhoto;
    @BindView(R.id.bt_photo)
    Button btPhoto;
    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.demo_close_voice)
    ImageView mDemoCloseVoice;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.demo_compare)
    ImageView mDemoCompare;
    @BindView(R.id.ll_caption)
    LinearLayout llCaption;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    /**
     * Index of the selected section; a click on this same index is ignored by the item listener.
     */
    private int checkStoryboardPosition;
    /**
     * Prefix of recorded clips: section i is stored as localPath + i + ".mp4", and a head clip as
     * localPath + "101.mp4".
     */
    private String localPath;
    private TaskDetailNewBean taskDetailBean;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    int memberTaskId;
    /**
     * Example video URL of each section, in section order.
     */
    private final List<String> storyBoardUrls = new ArrayList<>();
    private final List<String> userRecordUrls = new ArrayList<>();
    private VideoFragment mMainPlayer;
    private VideoFragment mDemoPlayer;
    /**
     * Section index to section background; the value is null for sections without one.
     */
    private final Map<Integer, TaskDetailBgImg> voicePic = new HashMap<>();
    /**
     * Material id to absolute path of a file already in the remote material directory.
     */
    private Map<Integer, String> materialLocalUrls = new HashMap<>();
    /**
     * Entries added with a null urlPath are filled in by the download callback once their file
     * exists.
     */
    private ArrayList<TaskDownMaterial> materialBeanArrayList = new ArrayList<>();
    /**
     * Keyed by code, so a repeated code overwrites the earlier entry and is downloaded only once.
     */
    private HashMap<String, TaskDownMaterial> downMaterialList = new HashMap<>();
    private List<TaskDetailNoNeedVideo> taskNoNeedShootBeanList;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    private List<AsyncTask> taskList = new ArrayList<>();
    private List<StoryboardBean> storyboardList = new ArrayList<>();
    private List<TransitionBean> transitionList = new ArrayList<>();
    /**
     * Overwritten by every successful download callback, so it only holds the most recent path.
     */
    private String materialLocalUrl;

    /**
     * Needs taskDetailBean set; the no-shoot list and the download list are looped over without a
     * null check. Every collected URL must contain a dot, because its suffix is cut from the last
     * one.
     */
    private void initDownMaterial() {
        // 不需要拍摄的示例素材
        taskNoNeedShootBeanList = taskDetailBean.getNoNeedShootVideoList();
        for (int i = 0; i < taskNoNeedShootBeanList.size(); i++) {
            TaskDetailExampleVideo taskDetailExampleVideo = taskNoNeedShootBeanList.get(i).getExampleVideo();
            // The suffix keeps the dot: ".../clip.mp4" gives ".mp4".
            String suffix = taskDetailExampleVideo.getUrlPath().substring(taskDetailExampleVideo.getUrlPath().lastIndexOf("."));
            // These entries have no extend, section number or material type, so a finished
            // download adds them to neither storyboardList nor transitionList.
            TaskDownMaterial taskDownMaterial = new TaskDownMaterial(taskDetailExampleVideo.getId(), taskDetailExampleVideo.getCode(), taskDetailExampleVideo.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(taskDetailExampleVideo.getCode(), taskDownMaterial);
        }

        TaskDetailBgMusic bgMusic = taskDetailBean.getBgMusic();
        if (bgMusic != null) {
            String suffix = bgMusic.getUrlPath().substring(bgMusic.getUrlPath().lastIndexOf("."));
            TaskDownMaterial BgMusicDownMaterial = new TaskDownMaterial(bgMusic.getId(), bgMusic.getCode(), bgMusic.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(bgMusic.getCode(), BgMusicDownMaterial);
        }

        // 故事板拍摄的素材
        taskStoryBoardBeanList = taskDetailBean.getSections();
        // With no sections, storyBoardUrls stays empty and no section files are queued.
        if (taskStoryBoardBeanList != null && taskStoryBoardBeanList.size() != 0) {
            for (int i = 0; i < taskStoryBoardBeanList.size(); i++) {
                int seriesvid = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getId();
                String mp4Url = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getUrlPath();
                String previewHiddenVideocode = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getCode();
                storyBoardUrls.add(taskStoryBoardBeanList.get(i).getExampleVideo().getUrlPath());
                // Only capture types "a", "av" and "v" queue the preview hidden video, yet
                // getPreviewHiddenVideo is read for every section.
                if (taskStoryBoardBeanList.get(i).getCaptureType().equals("a") || taskStoryBoardBeanList.get(i).getCaptureType().equals("av")||taskStoryBoardBeanList.get(i).getCaptureType().equals("v")) {
                    String suffix = mp4Url.substring(mp4Url.lastIndexOf("."));
                    TaskDownMaterial downMaterial = new TaskDownMaterial(seriesvid, previewHiddenVideocode, mp4Url, 0, "", 0, "",suffix);
                    downMaterialList.put(previewHiddenVideocode, downMaterial);
                }
                TaskDetailBgImg sectionBg = taskStoryBoardBeanList.get(i).getSectionBg();
                if (sectionBg != null) {
                    String suffix = sectionBg.getUrlPath().substring(sectionBg.getUrlPath().lastIndexOf("."));
                    TaskDownMaterial downMaterial = new TaskDownMaterial(sectionBg.getId(), sectionBg.getCode(), sectionBg.getUrlPath(), 0, "", 0, "",suffix);
                    downMaterialList.put(sectionBg.getCode(), downMaterial);
                }
                // Stored even when sectionBg is null, so every section index has a key.
                voicePic.put(i, sectionBg);
            }
        }

        TaskDetailBgImg bgImg = taskDetailBean.getBgImg();
        if (bgImg != null) {
            String suffix = bgImg.getUrlPath().substring(bgImg.getUrlPath().lastIndexOf("."));
            TaskDownMaterial verticalBgImgDownMaterial = new TaskDownMaterial(bgImg.getId(), bgImg.getCode(), bgImg.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(bgImg.getCode(), verticalBgImgDownMaterial);
        }

        // 下载素材
        List<TaskDownMaterial> downMaterialBeans = taskDetailBean.getDownMaterialList();
        // Must run before the loop so materials already on disk are recognised by id.
        initLocalMaterialUrls();
        for (int i = 0; i < downMaterialBeans.size(); i++) {
            TaskDownMaterial taskDownMaterial = new TaskDownMaterial();
            taskDownMaterial.setId(downMaterialBeans.get(i).getId());
            taskDownMaterial.setCode(downMaterialBeans.get(i).getCode());
            taskDownMaterial.setSectionId(downMaterialBeans.get(i).getSectionId());
            taskDownMaterial.setUrlPath(downMaterialBeans.get(i).getUrlPath());
            // Taken when no local file exists for this id.
            if (materialLocalUrls == null || materialLocalUrls.size() == 0 || !materialLocalUrls.containsKey(downMaterialBeans.get(i).getId())) {

                // An http path means a real download. A placeholder with a null path goes into
                // materialBeanArrayList, and the full entry goes into downMaterialList for down.
                if (downMaterialBeans.get(i).getUrlPath().contains("http")) {
                    //下载特效素材
                    taskDownMaterial.setUrlPath(null);
                    materialBeanArrayList.add(taskDownMaterial);

                    String suffix = downMaterialBeans.get(i).getUrlPath().substring(downMaterialBeans.get(i).getUrlPath().lastIndexOf("."));
                    TaskDownMaterial taskDownMaterial1 = new TaskDownMaterial(downMaterialBeans.get(i).getId(), downMaterialBeans.get(i).getCode(), downMaterialBeans.get(i).getUrlPath(), 0, downMaterialBeans.get(i).getExtend(), downMaterialBeans.get(i).getSectionSeq(), downMaterialBeans.get(i).getMtlType(), suffix);
                    downMaterialList.put(downMaterialBeans.get(i).getCode(), taskDownMaterial1);
                } else if ("ms-trans".equals(downMaterialBeans.get(i).getMtlType())) {
                    // 不是下载地址时，直接以路径作为转场ID，保存section序号和转场间隔
                    TransitionBean transitionBean = new TransitionBean();
                    transitionBean.setTransitionId(downMaterialBeans.get(i).getUrlPath());
                    transitionBean.setSectionSeq(downMaterialBeans.get(i).getSectionSeq());
                    transitionBean.setTransitionMode(0);
                    transitionBean.setTransitionInterval(Float.parseFloat(downMaterialBeans.get(i).getExtend()));
                    transitionList.add(transitionBean);
                }
            } else {
                taskDownMaterial.setUrlPath(materialLocalUrls.get(downMaterialBeans.get(i).getId()));
                materialBeanArrayList.add(taskDownMaterial); // 添加到已下载素材集合里
                if ("preset".equals(downMaterialBeans.get(i).getMtlType())) {
                    StoryboardBean storyboardBean = new StoryboardBean();
                    storyboardBean.setSectionSeq(downMaterialBeans.get(i).getSectionSeq());
                    storyboardBean.setUrlPath(materialLocalUrls.get(downMaterialBeans.get(i).getId()));
                    storyboardList.add(storyboardBean);
                } else if ("ms-trans".equals(downMaterialBeans.get(i).getMtlType())) {
                    addTransition(downMaterialBeans.get(i).getId(),downMaterialBeans.get(i).getSectionSeq(),Float.parseFloat(downMaterialBeans.get(i).getExtend()));
                }
            }

        }
        // Runs after all registrations so every code in downMaterialList is requested.
        downMaterial();
    }

    /**
     * Iterates over a copy of the keys and requests each entry; down skips files already present.
     */
    public void downMaterial() {
        List<String> list = new ArrayList<>();
        for (String key : downMaterialList.keySet()) {
            list.add(key);
        }
        for (int i = 0; i < list.size(); i++) {
            TaskDownMaterial task = downMaterialList.get(list.get(i));
            if (task != null) {
                down(task.getId(), task.getType(), task.getUrlPath(), task.getMtlType(), task.getSectionSeq(), task.getExtend(),task.getCode());
            }
        }
    }

    /**
     * The target file is the remote material directory + id + type; for example id 57 with ".zip"
     * gives "<dir>57.zip". An existing file starts no task and no callback.
     */
    private void down(int materialid, String type, String urlPath, String mtlType, int sectionSeq, String extend,String code) {
        String path = AppConstants.zex_cache_material_dir;
        File file = new File(AppConstants.zex_remoting_material_dir + materialid + type);
        if (!file.exists()) {
            DownAsyncMaterial downAsyncMedia = new DownAsyncMaterial(path, type, materialid, results -> {
                // A null or empty result list is ignored.
                if (results != null && results.size() > 0) {
                    materialLocalUrl = AppConstants.zex_remoting_material_dir + materialid + type;
                    // Success is recognised only when the first result equals the expected local
                    // path. Every placeholder with this id then gets that path, and each match
                    // adds its own storyboard or transition entry.
                    if(materialLocalUrl.equals(results.get(0))){
                        for (int j = 0; j < materialBeanArrayList.size(); j++) {
                            if (materialBeanArrayList.get(j).getId() == materialid) {
                                materialBeanArrayList.get(j).setUrlPath(materialLocalUrl);
                                if ("preset".equals(mtlType)) {
                                    StoryboardBean storyboardBean = new StoryboardBean();
                                    storyboardBean.setSectionSeq(sectionSeq);
                                    storyboardBean.setUrlPath(materialLocalUrl);
                                    storyboardList.add(storyboardBean);
                                } else if ("ms-trans".equals(mtlType)) {
                                    // The zip is unpacked into a folder named by the id, which
                                    // addTransition reads.
                                    if(".zip".equals(type)){
                                        ZipUtils.unzipFile(materialLocalUrl, AppConstants.zex_remoting_material_dir + materialid);
                                    }
                                    // Empty extend leaves the transition interval at 0.
                                    float transitionInterval = 0;
                                    if(!TextUtils.isEmpty(extend)){
                                        transitionInterval = Float.parseFloat(extend);
                                    }
                                    addTransition(materialid,sectionSeq,transitionInterval);
                                }
                            }
                        }
                    }else if("reDown".equals(results.get(0))){
                        // 下载失败，删除文件并提示
                        FileUtil.deleteMyFile(results.get(0));
                        // Reached when the first result is "reDown".
                        ToastUtils.showShort("素材下载失败请返回重试");
                    }


                }
            }, AppConstants.zex_remoting_material_dir,code);
            downAsyncMedia.execute(urlPath);
            // Keeps a reference to every started download task.
            taskList.add(downAsyncMedia);
        }
    }
    /**
     * Builds a transition from the folder named by the material id. A file name containing
     * "videotransition" is the package and one containing "lic" is the license; a later match
     * replaces an earlier one. The installed package id is used with mode 2, or "" if installation
     * returns null. A missing folder gives a mode 0 entry with interval 0, and the passed interval
     * is dropped. An empty folder adds nothing.
     */
    private void addTransition(int materialid, int sectionSeq,float transitionInterval) {
        // 添加转场拼接到集合
        File dirs = new File(AppConstants.zex_remoting_material_dir + materialid);
        if (dirs.exists()) {
            // 文件夹存在就遍历文件夹
            File[] fileList = dirs.listFiles();
            if (fileList != null && fileList.length > 0) {
                String videoTransition = "";
                String licPath = "";
                for (int k = 0; k < fileList.length; k++) {
                    if (fileList[k].getName().contains("videotransition")) {
                        videoTransition = fileList[k].getPath();
                    } else if (fileList[k].getName().contains("lic")) {
                        licPath = fileList[k].getPath();
                    }
                }
                TransitionBean transitionBean = new TransitionBean();
                StringBuilder id = MSUtils.installAssetPackage(videoTransition, licPath, 1);
                if (id != null) {
                    transitionBean.setTransitionId(id.toString());
                } else {
                    transitionBean.setTransitionId("");
                }
                transitionBean.setSectionSeq(sectionSeq);
                transitionBean.setTransitionMode(2);
                transitionBean.setTransitionInterval(transitionInterval);
                transitionList.add(transitionBean);
            }
        } else {
            //文件夹不存在,使用默认切换模式
            TransitionBean transitionBean = new TransitionBean();
            transitionBean.setTransitionId("");
            transitionBean.setSectionSeq(sectionSeq);
            transitionBean.setTransitionMode(0);
            transitionBean.setTransitionInterval(0);
            transitionList.add(transitionBean);
        }
    }


    /**
     * Keeps indices aligned with sections by adding "" for sections without a clip. For example,
     * with 3 sections and clips only for 0 and 2, the list is [clip0, "", clip2]. A head clip is
     * appended after them when present.
     */
    private void initUserRecordUrls() {
        userRecordUrls.clear();
        for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
            File file = new File(localPath + i + ".mp4");
            userRecordUrls.add(i, file.exists() ? file.getPath() : "");
        }
        File headFile = new File(localPath + "101.mp4");
        if (headFile.exists()) {
            userRecordUrls.add(headFile.getPath());
        }
    }

    /**
     * Takes the id from the text before the first dot, so "57.zip" maps 57 to its path. Names
     * without a dot, such as unpacked folders, are skipped. The prefix must be an integer, and
     * when two files share an id the later one listed wins.
     */
    private void initLocalMaterialUrls() {
        String path = AppConstants.zex_remoting_material_dir;
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles(); // 读取文件下所有文件夹
            for (int j = 0; j < files.length; j++) {
                String fileName = files[j].getName();
                if (fileName.contains(".")) {
                    int endIndex=fileName.indexOf(".");
                    int mId=Integer.parseInt(fileName.substring(0, endIndex));
                    materialLocalUrls.put(mId, files[j].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Creates the players first, then fills the storyboard list and selects the starting section.
     * A later section can be chosen only if its own clip exists or every earlier clip exists.
     */
    private void initViews() {
        initPlayer();
        mDemoCompare.setOnClickListener(this);
        mDemoCloseVoice.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        mAccelerate.setOnClickListener(this);
        btPhoto.setOnClickListener(this);
        btRePhoto.setOnClickListener(this);
        btPhotoNext.setOnClickListener(this);
        btLookFilm.setOnClickListener(this);
        btPublish.setOnClickListener(this);
        llCaption.setOnClickListener(this);
        videoStoryboardAdapter = new VideoStoryboardAdapter();
        videoStoryboardAdapter.setMemberTaskId(memberTaskId);
        rcyStoryboard.setLayoutManager(new LinearLayoutManager(this));
        rcyStoryboard.setAdapter(videoStoryboardAdapter);
        videoStoryboardAdapter.addData(taskDetailBean.getSections());
        initStoryBoardUrls();
        videoStoryboardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != checkStoryboardPosition) {
                // For example, at position 3 with clips 0 and 1 but not 2 or 3, isRecordVideo
                // returns 2, so the record-previous tip is shown.
                if (position > 0 && !new File(localPath + position + ".mp4").exists() && (isRecordVideo(position) != position)) {
                    showPopupView(getString(R.string.tip_record_previous), view);
                } else {
                    clickStoryboard(position);
                }
            }
        });
    }

    /**
     * Returns the first index from 0 to postion that has no clip, or postion if none is missing. A
     * result equal to postion therefore means every earlier clip exists.
     */
    private int isRecordVideo(int postion) {
        for (int i = 0; i <= postion; i++) {
            if (!new File(localPath + i + ".mp4").exists()) {
                return i;
            }
        }
        return postion;
    }

    /**
     * Both fragments are placed in one transaction. The main player starts with an empty source,
     * while the demo player plays the task example video muted and without looping.
     */
    private void initPlayer() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mMainPlayer = VideoFragment.newInstance("");
        mMainPlayer.setProgressInterval(0);
        mMainPlayer.setOnlyProgress(100);
        mMainPlayer.setVideoPlayListener(this);
        fragmentTransaction.replace(R.id.player_view, mMainPlayer);

        mDemoPlayer = VideoFragment.newInstance(taskDetailBean.getExampleVideo().getUrlPath());
        mDemoPlayer.setProgressInterval(0);
        mDemoPlayer.setOnlyProgress(100);
        mDemoPlayer.setMute(true);
        mDemoPlayer.setVideoPlayListener(this);
        mDemoPlayer.setLoop(false);
        fragmentTransaction.replace(R.id.player_view_compare, mDemoPlayer);
        // Commits even when the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A next index of 0 shows the ready-to-record tip on the first row. The tip is posted because
     * rows exist only after layout, and the view is checked again because the runnable runs later.
     * The next section is then selected.
     */
    private void initStoryBoardUrls() {
        addSlices();
        int nextNum = videoStoryboardAdapter.getNextNum();

        if (nextNum == 0) {
            if (rcyStoryboard != null)
                rcyStoryboard.post(() -> {
                    if (rcyStoryboard != null) {
                        RecyclerView.LayoutManager storyboardManager = rcyStoryboard.getLayoutManager();
                        if (null != storyboardManager) {
                            View storyboardView = storyboardManager.findViewByPosition(0);
                            showPopupView(getString(R.string.tip_ready_to_record), storyboardView);
                        }
                    }
                });
        }
        clickStoryboard(nextNum);
    }

}
