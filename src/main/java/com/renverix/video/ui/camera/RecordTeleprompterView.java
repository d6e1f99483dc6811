/*
 * Lets the user write teleprompter text for one recording, stores it through TeleprompterDao and
 * shows a live character count against a limit. A caller first runs show, which loads or creates
 * the entity and picks one of three panels: tip, add/edit link, or input box. setDuration sets the
 * limit that the count checks, and saveTeleprompter writes the text back. Clicks and hideSoftInput
 * move between the panels, and every edit of etInput reruns setTextNum through the text watcher.
 * teleprompterDao and teleprompterEntity stay null until show runs.
 */
package com.renverix.video.ui.camera;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renverix.video.R;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.TeleprompterEntity;

public class RecordTeleprompterView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.bt_not_add)
    Button btNotAdd;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_add_edit)
    LinearLayout llAddEdit;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_teleprompter_close)
    ImageView ivTeleprompterClose;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_warm_tip)
    TextView tvWarmTip;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_add_edit)
    TextView tvAddEdit;
    private Unbinder unbinder;
    private final Context mContext;
    private TeleprompterDao teleprompterDao;
    private TeleprompterEntity teleprompterEntity;

    private AppDataBase db;
    private int maxLengths;// 最大输入字数

    public RecordTeleprompterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RecordTeleprompterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RecordTeleprompterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind can find the child views,
     * and binding must finish before setListener uses those fields.
     */
    private void init() {
        db = DbHelper.getInstance(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.layout_record_teleprompter, this);
        unbinder = ButterKnife.bind(this);
        setListener();
    }

    private void setListener() {
        btNotAdd.setOnClickListener(this);
        llAddEdit.setOnClickListener(this);
        btAdd.setOnClickListener(this);
        btSure.setOnClickListener(this);
        ivTeleprompterClose.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires on every change, including the setText in initView, so the label and count
            // always follow the current text.
            @Override
            public void afterTextChanged(Editable s) {
                setTextNum();
            }
        });
    }

    /**
     * The id joins both numbers as decimal text, e.g. memberTaskId 12 and showFlag 3 give "123". A
     * stored row with that id is reused, otherwise a new entity is made, and both ids are set
     * either way so a later insert carries them. The showFlag argument goes only into the id;
     * initView reads the entity's own flag.
     */
    public void show(int memberTaskId, int showFlag) {
        String tpId = String.valueOf(memberTaskId) + showFlag;
        teleprompterDao = db.getTeleprompterDao();
        teleprompterEntity = teleprompterDao.getTeleprompterById(tpId);
        if (teleprompterEntity == null) {
            teleprompterEntity = new TeleprompterEntity();
        }
        teleprompterEntity.setMemberTaskId(memberTaskId);
        teleprompterEntity.setTeleprompterId(tpId);
        initView();
    }


    /**
     * Shows the add/edit link when the entity's flag is 1 or it has no content, otherwise the tip;
     * the input panel always starts hidden. setText on etInput fires the watcher, so setTextNum
     * also runs here, and the underline is then laid over the whole label.
     */
    private void initView() {
        if (teleprompterEntity.getShowFlag() == 1 || TextUtils.isEmpty(teleprompterEntity.getContent())) {
            llAddEdit.setVisibility(VISIBLE);
            llTip.setVisibility(GONE);
            llInput.setVisibility(GONE);
            tvAddEdit.setText(TextUtils.isEmpty(teleprompterEntity.getContent()) ? mContext.getResources().getString(R.string.add_teleprompter) : mContext.getResources().getString(R.string.edit_teleprompter));
        } else {
            llTip.setVisibility(VISIBLE);
            llAddEdit.setVisibility(GONE);
            llInput.setVisibility(GONE);
        }
        etInput.setText(teleprompterEntity.getContent());
        SpannableString spannable = new SpannableString(tvAddEdit.getText());
        spannable.setSpan(new UnderlineSpan(), 0, tvAddEdit.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddEdit.setText(spannable);
    }

    /**
     * Allows 4.5 characters per unit of duration, truncated: 10 gives 45, 15.5 gives 69. Until
     * this is called the limit is 0, so any nonempty text counts as over.
     */
    public void setDuration(float duration) {
        maxLengths = (int) (duration * 4.5);
    }

    public String getTeleprompterContent() {
        return etInput.getText().toString();
    }

    /**
     * Copies the current text into the entity before insert, so the flag set by the clicks is
     * stored along with it.
     */
    public void saveTeleprompter() {
        teleprompterEntity.setContent(etInput.getText().toString());
        teleprompterDao.insert(teleprompterEntity);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        // Declining sets the flag to 1, so after a save initView skips the tip next time.
        if (v.getId() == R.id.bt_not_add) {
            llTip.setVisibility(GONE);
            llAddEdit.setVisibility(VISIBLE);
            teleprompterEntity.setShowFlag(1);
        } else if (v.getId() == R.id.ll_add_edit || v.getId() == R.id.bt_add) {
            teleprompterEntity.setShowFlag(1);
            llTip.setVisibility(GONE);
            llAddEdit.setVisibility(GONE);
            llInput.setVisibility(VISIBLE);
            setTextNum();
            etInput.requestFocus();
            etInput.setSelection(etInput.getText().length());
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (v.getId() == R.id.iv_teleprompter_close) {
            hideSoftInput();
        } else if (v.getId() == R.id.bt_sure) {
            hideSoftInput();
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        llTip.setVisibility(View.GONE);
        llAddEdit.setVisibility(View.VISIBLE);
        llInput.setVisibility(View.GONE);
    }

    /**
     * The label reads add when the text is empty and edit otherwise. The count shows length/limit
     * plus the unit, e.g. 50 characters against 45 gives "50/45字". Lengths up to and including the
     * limit hide the warning and use the first color, and longer text shows the warning and the
     * second color.
     */
    private void setTextNum() {
        tvAddEdit.setText(TextUtils.isEmpty(etInput.getText().toString()) ? mContext.getResources().getString(R.string.add_teleprompter) : mContext.getResources().getString(R.string.edit_teleprompter));
        SpannableString spannable = new SpannableString(tvAddEdit.getText());
        spannable.setSpan(new UnderlineSpan(), 0, tvAddEdit.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddEdit.setText(spannable);
        tvNum.setText(etInput.getText().toString().length() + "/" + maxLengths + "字");
        if (etInput.getText().toString().length() <= maxLengths) {
            tvWarmTip.setVisibility(GONE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_43CF7C));
        } else {
            tvWarmTip.setVisibility(VISIBLE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_E85656));
        }
        // The underline is applied after setText because each plain setText drops any earlier
        // span.
        SpannableString spannable1 = new SpannableString(tvNum.getText());
        spannable1.setSpan(new UnderlineSpan(), 0, tvNum.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(spannable1);
    }
}
