/*
 * Shows a full-screen dialog where the user can merge pairs of adjacent captions, then hands the
 * result back through EditCaptionsListener. The constructor builds a working list of fresh
 * CaptionsBean objects copied from the caller's list and keeps the caller's list for cancel.
 * Tapping an item's merge-check area toggles its selection and recomputes which other items may be
 * picked, so a second pick can only be a direct neighbour of the first. Tapping merge joins the
 * two picked captions into one. Save passes the working list with code 1; cancel passes the
 * caller's list with code 0, asking for confirmation first when the texts or the count differ.
 */
package com.renverix.video.ui.task.taskdetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renverix.video.R;
import com.renverix.video.adapter.task.EditCaptionsAdapter;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ToastUtils;

import java.util.ArrayList;

public class EditCaptionsTextDialog extends DialogFragment implements View.OnClickListener{
    private EditCaptionsListener editCaptionsListener;

    /**
     * Working list: the adapter shows it, merges reshape it, and Save returns it.
     */
    private ArrayList<CaptionsBean> captionsList;
    /**
     * Holds the caller's own list reference, not a copy; this class only reads it, for the change
     * check and the cancel result.
     */
    private ArrayList<CaptionsBean> captionsOldList;
    private RecyclerView rcyCaptionsText;
    private EditCaptionsAdapter editCaptionsAdapter;
    private Button btCancel;
    private Button btSave;
    /**
     * Passed to the adapter; stays 10 when the no-argument constructor is used.
     */
    private float fontSize=10;
    /**
     * Row the adapter marks as current; stays 0 unless the constructor gets a non-negative value.
     */
    private int checkPosition;

    /**
     * No-argument form gives empty lists, so an instance built this way shows nothing and has no
     * listener until one is set.
     */
    public EditCaptionsTextDialog(){
        captionsList = new ArrayList<>();
        captionsOldList = new ArrayList<>();
    }

    /**
     * Copies only end time, start time and text into new beans, so selection state is not carried
     * over and the caller's beans are never touched. captionsListTemp must be non-null; three
     * input captions give three fresh beans.
     */
    public EditCaptionsTextDialog(ArrayList<CaptionsBean> captionsListTemp,int checkPosition,float fontSize) {
        super();
        captionsList = new ArrayList<>();
        for (int i=0;i<captionsListTemp.size();i++){
            CaptionsBean captionsBean=new CaptionsBean();
            captionsBean.setEndTime(captionsListTemp.get(i).getEndTime());
            captionsBean.setStartTime(captionsListTemp.get(i).getStartTime());
            captionsBean.setCaptions(captionsListTemp.get(i).getCaptions());
            captionsList.add(captionsBean);
        }
        this.fontSize=fontSize;
        captionsOldList = captionsListTemp;
        // A negative position is ignored and the default 0 is kept.
        if(checkPosition>=0){
            this.checkPosition = checkPosition;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_modify_captions_text, null);
        Dialog dialog = getDialog();
        if(dialog != null){
            // Lets the window draw behind the system bars so the navigation bar colour set on the
            // next line takes effect.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
            // 拦截返回键
            dialog.setCancelable(false);
            // Returning true for the back key consumes it, so together with setCancelable(false)
            // only the Cancel and Save buttons close the dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) ->  keyCode == KeyEvent.KEYCODE_BACK);
        }

        btCancel = view.findViewById(R.id.bt_cancel);
        btSave = view.findViewById(R.id.bt_save);
        btCancel.setOnClickListener(this);
        btSave.setOnClickListener(this);
        rcyCaptionsText = view.findViewById(R.id.rcy_captions_text);
        // Must run after rcyCaptionsText is found above, since it attaches the adapter to that
        // view.
        setCaptionsList();
        return view;
    }

    /**
     * Without a listener both buttons do nothing, not even close the dialog.
     */
    public void setOnEditCaptionsListener(EditCaptionsListener listener){
        this.editCaptionsListener = listener;
    }

    /**
     * Builds a vertical list and an adapter fed the font size, working captions and current row,
     * then installs the child-click handler that drives selection and merging.
     */
    private void setCaptionsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyCaptionsText.setLayoutManager(layoutManager);
        editCaptionsAdapter = new EditCaptionsAdapter();
        editCaptionsAdapter.setFontSize(fontSize);
        editCaptionsAdapter.setNewData(captionsList);
        editCaptionsAdapter.setCheckPosition(checkPosition);
        rcyCaptionsText.setAdapter(editCaptionsAdapter);
        editCaptionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CaptionsBean captionsBean = (CaptionsBean) adapter.getItem(position);
                if(captionsBean!=null){
                    if(view.getId()==R.id.ll_merge_check){
                        // 1 不可选，2 可选，3 已选
                        if(captionsBean.getCheckedType()!=1){
                            // Toggles between selectable (2) and selected (3); tapping a locked
                            // item (1) changes nothing, but the states below are still recomputed.
                            if(captionsBean.getCheckedType()==2){
                                captionsBean.setCheckedType(3);
                            }else{
                                captionsBean.setCheckedType(2);
                            }
                        }
                        // Rebuilds the checked list from scratch in ascending index order and
                        // unlocks every locked item, so the rules below always start from a clean
                        // state.
                        editCaptionsAdapter.getCheckedList().clear();
                        for (int i=0;i<editCaptionsAdapter.getData().size();i++){
                            if(editCaptionsAdapter.getData().get(i).getCheckedType()==3){
                                editCaptionsAdapter.getCheckedList().add(i);
                            }
                            if(editCaptionsAdapter.getData().get(i).getCheckedType()==1){
                                editCaptionsAdapter.getData().get(i).setCheckedType(2);
                            }
                        }
                        // Two picks: every other item is locked, so no third can be chosen.
                        if(editCaptionsAdapter.getCheckedList().size()==2){
                            for (int e=0;e<editCaptionsAdapter.getData().size();e++){
                                if(!editCaptionsAdapter.getCheckedList().contains(e)){
                                    editCaptionsAdapter.getData().get(e).setCheckedType(1);
                                }
                            }
                        }else if(editCaptionsAdapter.getCheckedList().size()==1){
                            for (int e=0;e<editCaptionsAdapter.getData().size();e++){
                                if(e!=editCaptionsAdapter.getCheckedList().get(0)){
                                    if(e==editCaptionsAdapter.getCheckedList().get(0)-1||e==editCaptionsAdapter.getCheckedList().get(0)+1){
                                        editCaptionsAdapter.getData().get(e).setCheckedType(2);
                                    }else{
                                        editCaptionsAdapter.getData().get(e).setCheckedType(1);
                                    }
                                }
                            }
                        }
                        // Marks the tapped row as current and redraws every row, because the
                        // states of many rows may have changed.
                        editCaptionsAdapter.setCheckPosition(position);
                        editCaptionsAdapter.notifyDataSetChanged();
                    }else if(view.getId()==R.id.ll_merge){
                        if (AntiClickUtils.isFastClick()) {
                            // The selection rules guarantee two picks are adjacent, and the
                            // checked list is ascending, so entry 0 is the earlier caption and
                            // entry 1 the one right after it.
                            if(editCaptionsAdapter.getCheckedList().size()==2){
                                InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (im != null) {
                                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // Texts are joined with no separator; the span runs from the first
                                // start to the second end. "Hello" 1000–2000 plus "world"
                                // 2000–3500 gives "Helloworld" 1000–3500.
                                String captions1=editCaptionsAdapter.getData().get(editCaptionsAdapter.getCheckedList().get(0)).getCaptions();
                                String captions2=editCaptionsAdapter.getData().get(editCaptionsAdapter.getCheckedList().get(1)).getCaptions();
                                long startTime = editCaptionsAdapter.getData().get(editCaptionsAdapter.getCheckedList().get(0)).getStartTime();
                                long endTime = editCaptionsAdapter.getData().get(editCaptionsAdapter.getCheckedList().get(1)).getEndTime();
                                CaptionsBean captionsBeanTemp = new CaptionsBean();
                                captionsBeanTemp.setCaptions(captions1+captions2);
                                captionsBeanTemp.setStartTime(startTime);
                                captionsBeanTemp.setEndTime(endTime);
                                editCaptionsAdapter.getData().set(editCaptionsAdapter.getCheckedList().get(0),captionsBeanTemp);//修改第一个字幕
                                // intValue() selects remove(int index) rather than remove(Object).
                                // Removing the later index after replacing the earlier one leaves
                                // the earlier index valid.
                                editCaptionsAdapter.getData().remove(editCaptionsAdapter.getCheckedList().get(1).intValue());//删除第二个字幕
                                // The merged caption becomes the current row.
                                editCaptionsAdapter.setCheckPosition(editCaptionsAdapter.getCheckedList().get(0));
                                editCaptionsAdapter.getCheckedList().clear();
                                // After a merge nothing is picked, so every row, including the new
                                // merged bean, is made selectable again.
                                for (int i=0;i<editCaptionsAdapter.getData().size();i++){
                                    editCaptionsAdapter.getData().get(i).setCheckedType(2);
                                }
                                editCaptionsAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.showShort("请再选择一个相邻的字幕进行合并");
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null){
            // A transparent background and MATCH_PARENT in both directions make the dialog fill
            // the screen with only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_cancel){
            if(editCaptionsListener != null){
                boolean isModified=false;
                // Only the texts are compared, index by index. Any change in count, for example 5
                // captions merged down to 4, counts as modified without comparing texts.
                if(captionsList.size()==captionsOldList.size()){
                    for(int i=0;i<captionsList.size();i++){
                        if(!captionsList.get(i).getCaptions().equals(captionsOldList.get(i).getCaptions())) {
                            isModified = true;
                            break;
                        }
                    }
                }else{
                    isModified = true;
                }
                if(isModified){
                    // 退出对话框时，将键盘收缩起来
                    if(getContext()!=null) {
                        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (im != null) {
                            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    ModalDialog editCaptionsDialog=new ModalDialog();//弹窗
                    editCaptionsDialog.setContent("退出将会丢失修改内容，确认退出吗");
                    editCaptionsDialog.show(getChildFragmentManager(),"editCaptionsDialog");
                    // Only callback type 1 closes the editor and discards changes; any other type
                    // leaves the dialog open with its edits.
                    editCaptionsDialog.CancelAccountClick(type -> {
                        if (type == 1){
                            this.dismiss();
                            // Code 0 goes with the caller's original list, never the working one.
                            editCaptionsListener.onEditCaptionsCompleted(0,captionsOldList);
                        }
                    });
                }else{
                    this.dismiss();
                    editCaptionsListener.onEditCaptionsCompleted(0,captionsOldList);
                }
            }
        }else if(v.getId()==R.id.bt_save){
            if(editCaptionsListener != null){
                // Dismisses first, then passes code 1 with the edited working list.
                this.dismiss();
                editCaptionsListener.onEditCaptionsCompleted(1,captionsList);
            }
        }
    }

    /**
     * Receives the outcome: code 1 with the edited list on save, code 0 with the original list on
     * cancel.
     */
    public interface EditCaptionsListener {
        void onEditCaptionsCompleted(int code,ArrayList<CaptionsBean> captionsList);
    }
}
