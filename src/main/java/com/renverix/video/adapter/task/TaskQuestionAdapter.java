/*
 * Multi-type questionnaire: each TaskQuestionBean's item type picks a text-input, single-choice or
 * multi-choice layout. Answers are written back into the beans as the user acts, so callers read
 * answers from the data list, not from views. Radio and checkbox questions each build a nested,
 * wrapping, non-scrolling RecyclerView with a fresh child adapter on every bind. Required
 * questions get a red asterisk through setQuestionStyle.
 */
package com.renverix.video.adapter.task;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.renverix.video.R;
import com.renverix.video.model.task.TaskQuestionBean;

public class TaskQuestionAdapter extends BaseMultiItemQuickAdapter<TaskQuestionBean, BaseViewHolder> {

    public TaskQuestionAdapter() {
        // Starts with no data. Type 1 is input, 2 is radio and 3 is checkbox, and each bean's
        // getItemType selects the layout.
        super(null);
        addItemType(1, R.layout.item_question_input);
        addItemType(2, R.layout.item_question_radio);
        addItemType(3, R.layout.item_question_checkbox);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskQuestionBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        TextView tvQuestion = helper.getView(R.id.tv_question);
        boolean required = item.isRequired();
        if (required) {
            tvQuestion.setText(setQuestionStyle(item));
        } else {
            tvQuestion.setText(item.getQuestion());
        }
        //输入框
        if (item.getItemType() == 1) {
            EditText editText = helper.getView(R.id.et_content);
            editText.setHint("请输入" + item.getQuestion());

            // Copies the text into the bean after every edit, so the input's answer is kept on the
            // bean.
            Object oldWatcher = editText.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setText(item.getInputContent());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setInputContent(s.toString());
                }
            };
            editText.addTextChangedListener(textWatcher);
            editText.setTag(R.id.et_content, textWatcher);
        }
        //单选
        else if (item.getItemType() == 2) {
            RecyclerView recyclerRadio = helper.getView(R.id.rcy_radio_question);
            // The options wrap across rows, and vertical scrolling is disabled so the nested list
            // does not scroll inside the outer one.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerRadio.setLayoutManager(flexboxLayoutManager);
            // A new child adapter is made on each bind, and its checkPosition is restored from the
            // bean's chosen option.
            RadioQuestionAdapter radioQuestionAdapter = new RadioQuestionAdapter();
            radioQuestionAdapter.setNewData(item.getOptions());
            radioQuestionAdapter.setCheckPosition(item.getOptions().indexOf(item.getRadioStr()));
            recyclerRadio.setAdapter(radioQuestionAdapter);
            radioQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
                radioQuestionAdapter.setCheckPosition(position);
                // Stores the chosen option's text, not its index.
                item.setRadioStr(item.getOptions().get(position));
            });
        }
        //多选
        else if (item.getItemType() == 3) {
            RecyclerView recyclerView = helper.getView(R.id.rcy_checkbox_question);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(flexboxLayoutManager);
            CheckBoxQuestionAdapter checkBoxQuestionAdapter = new CheckBoxQuestionAdapter();
            checkBoxQuestionAdapter.setNewData(item.getOptions());
            if (item.getCheckboxList() != null) {
                checkBoxQuestionAdapter.getCheckPosition().addAll(item.getCheckboxList());
            }
            recyclerView.setAdapter(checkBoxQuestionAdapter);
            checkBoxQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
                //判断选中个数
                if (checkBoxQuestionAdapter.getCheckPosition().contains(item.getOptions().get(position))) {
                    checkBoxQuestionAdapter.getCheckPosition().remove(item.getOptions().get(position));
                } else {
                    checkBoxQuestionAdapter.getCheckPosition().add(item.getOptions().get(position));
                }
                // The bean receives the child adapter's selection collection after every toggle.
                item.setCheckboxList(checkBoxQuestionAdapter.getCheckPosition());
                checkBoxQuestionAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Appends " *" and colors the last two characters. For example, "Name?" becomes "Name? *", and
     * the span runs from length-2 to length, covering the space and the asterisk.
     */
    private SpannableString setQuestionStyle(TaskQuestionBean bean) {
        SpannableString spannableString = new SpannableString(bean.getQuestion() + " *");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_E60B0B));
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
