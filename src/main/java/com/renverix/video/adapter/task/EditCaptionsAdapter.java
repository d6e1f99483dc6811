/*
 * Edits caption lines in place: each row holds an editable text, a merge checkbox and a split
 * button. One row at a time is the checked row, and its edit field, root layout and split bar are
 * kept in fields. Binding highlights the checked row and can raise the keyboard, while focus and
 * cursor listeners move the highlight and show the split button. Text edits are written back to
 * the row's CaptionsBean, and splitting cuts the checked caption at the cursor into two beans and
 * reloads the list. Merge and checkbox clicks are forwarded to the item child click listener.
 */
package com.renverix.video.adapter.task;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.ui.view.CursorWatcherEditText;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;

import java.util.ArrayList;

public class EditCaptionsAdapter extends BaseQuickAdapter<CaptionsBean, BaseViewHolder> {

    /**
     * While true, the focus listener leaves the highlight alone; the checked row's bind schedules
     * the keyboard and then resets this flag.
     */
    private boolean showKeyboard = false;
    /**
     * The checked row's edit field, split bar and root; the focus listener and showSplit use them
     * to restyle the old row and show the split button on the new one.
     */
    private CursorWatcherEditText checkEditText;
    private LinearLayout llSplit;
    private LinearLayout llRoot;
    private int checkPosition;
    private float fontSize = 10;
    /**
     * Row indexes picked for merging. With one entry only that row shows a pale merge button; with
     * two or more, the row at index 1 shows the active one. A split clears it.
     */
    private ArrayList<Integer> checkedList = new ArrayList<>();

    public EditCaptionsAdapter() {
        super(R.layout.item_captions_edit);
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public ArrayList<Integer> getCheckedList() {
        return checkedList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CaptionsBean item) {
        CursorWatcherEditText sentence = helper.getView(R.id.et_captions);
        // The watcher from an earlier bind is removed before setText, so it does not fire on it.
        Object oldWatcher = sentence.getTag(R.id.et_captions);
        if (oldWatcher instanceof TextWatcher) {
            sentence.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        sentence.setText(item.getCaptions());//显示文字
        LinearLayout llSplit = helper.getView(R.id.ll_split);//显示分割
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        ImageView check = helper.getView(R.id.iv_merge_checked);
        // Hidden first because holders are recycled; only the row chosen below shows it again.
        helper.getView(R.id.ll_merge).setVisibility(View.GONE);
        if (checkedList.size() > 0) {
            ImageView iv_merge = helper.getView(R.id.iv_merge);
            TextView tv_merge = helper.getView(R.id.tv_merge);
            LinearLayout ll_merge = helper.getView(R.id.ll_merge);
            if (checkedList.size() == 1) {
                if (helper.getLayoutPosition() == checkedList.get(0)) {
                    ll_merge.setVisibility(View.VISIBLE);
                    ll_merge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_unmerge));
                    iv_merge.setImageResource(R.mipmap.icon_merge);
                    tv_merge.setTextColor(mContext.getResources().getColor(R.color.gray_400));
                }
            } else {
                if (helper.getLayoutPosition() == checkedList.get(1)) {
                    ll_merge.setVisibility(View.VISIBLE);
                    ll_merge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_merge));
                    iv_merge.setImageResource(R.mipmap.icon_merge_white);
                    tv_merge.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }

        // 1 shows the enabled box, 2 the unchecked box and any other value the checked box; a
        // split sets every row to 2.
        if (item.getCheckedType() == 1) {
            check.setImageResource(R.mipmap.cb_enable);
        } else if (item.getCheckedType() == 2) {
            check.setImageResource(R.mipmap.cb_unchecked);
        } else {
            check.setImageResource(R.mipmap.cb_checked);
        }

        if (checkPosition == helper.getLayoutPosition()) {//选中设置光标位置
            if (showKeyboard) {
                // Posted to run 100 ms after this bind returns. showKeyboard is reset right away
                // so later binds do not raise the keyboard again.
                new Handler().postDelayed(() -> {
                    sentence.requestFocus();
                    if (sentence.getText() != null)
                        sentence.setSelection(sentence.getText().length());//移动光标至末尾
                    // 获取输入法管理器并显示键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(sentence, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
                showKeyboard = false;
            }
            // Remember this row as the checked one, so the listeners and the split action work on
            // it.
            this.llSplit = llSplit;
            checkEditText = sentence;
            this.llRoot = llRoot;
            sentence.requestFocus();//edittext 焦点处理
            if (sentence.getText() != null)
                sentence.setSelection(sentence.getText().length());//移动光标至末尾
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_CCD8D8D8));
            sentence.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            sentence.setTextColor(mContext.getResources().getColor(R.color.gray_600));
        }


        helper.addOnClickListener(R.id.ll_merge_check);
        helper.addOnClickListener(R.id.ll_merge);
        //edittext 焦点监听
        sentence.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!showKeyboard) {
                    this.llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    checkEditText.setTextColor(mContext.getResources().getColor(R.color.gray_600));
                    checkEditText = (CursorWatcherEditText) view;
                    this.llRoot = helper.getView(R.id.ll_root);
                    this.llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_CCD8D8D8));
                    checkEditText.setTextColor(mContext.getResources().getColor(R.color.white));
                    checkPosition = helper.getLayoutPosition();
                    //显示分割
                    showSplit(helper);
                }
            }
        });
        sentence.setOnCursorPositionChangedListener(new CursorWatcherEditText.OnCursorPositionChangedListener() {
            @Override
            public void onCursorPositionChanged(int selStart, int selEnd) {
                showSplit(helper);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored caption is the wrapped form for the current font size, not the raw
                // typed text. The row is found by its current layout position.
                String text = AndroidUtil.addNewLinesTrim(s.toString(), fontSize);
                getData().get(helper.getLayoutPosition()).setCaptions(text);
            }
        };
        sentence.setTag(R.id.et_captions, textWatcher);
        sentence.addTextChangedListener(textWatcher);
    }

    /**
     * Hides the previous split bar, then shows this row's bar only when the text has at least two
     * characters and the cursor sits strictly inside it, e.g. for "abc" only offsets 1 and 2.
     */
    private void showSplit(BaseViewHolder helper) {
        llSplit.setVisibility(View.GONE);
        if (checkEditText.getText() != null && checkEditText.getText().length() > 1 && checkEditText.getSelectionStart() > 0 && checkEditText.getSelectionStart() < checkEditText.getText().length()) {
            this.llSplit = helper.getView(R.id.ll_split);
            llSplit.setVisibility(View.VISIBLE);
            llSplit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when AntiClickUtils.isFastClick() returns true.
                    if (AntiClickUtils.isFastClick()) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(checkEditText.getWindowToken(), 0);
                        }
                        String captions = getData().get(checkPosition).getCaptions().substring(0, checkEditText.getSelectionStart());

                        String captions2 = getData().get(checkPosition).getCaptions().substring(checkEditText.getSelectionStart());
                        long startTime = getData().get(checkPosition).getStartTime();
                        long endTime = getData().get(checkPosition).getEndTime();
                        // The split time is interpolated by character count: start 1000, end 3000,
                        // 10 characters cut at 4 gives 1000 + 2000*4/10 = 1800. Long arithmetic
                        // multiplies before dividing, so only the final division truncates.
                        long time = startTime + (endTime - startTime) * captions.length() / getData().get(checkPosition).getCaptions().length();

                        CaptionsBean bean = new CaptionsBean();
                        bean.setCaptions(captions);
                        bean.setStartTime(startTime);
                        bean.setEndTime(time);
                        // The first half replaces the original bean and the second is inserted
                        // after it, so later rows shift down by one. Only text and times are set
                        // on the new beans.
                        getData().set(checkPosition, bean);

                        CaptionsBean bean2 = new CaptionsBean();
                        bean2.setCaptions(captions2);
                        bean2.setStartTime(time);
                        bean2.setEndTime(endTime);

                        getData().add(checkPosition + 1, bean2);
                        // Old merge picks no longer match the shifted indexes, so they are dropped
                        // and every row is reset to type 2 before reloading.
                        checkedList.clear();

                        for (int i = 0; i < getData().size(); i++) {
                            getData().get(i).setCheckedType(2);
                        }
                        setNewData(getData());
                    }
                }
            });
        }
    }

    /**
     * Rebinds all rows so the highlight and the stored row references move to the new position.
     */
    public void setCheckPosition(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }
}
