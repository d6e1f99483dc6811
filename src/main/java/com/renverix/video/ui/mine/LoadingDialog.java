/*
 * Manages a single shared loading dialog with a dimmed background and an optional tip text, bound
 * to one Context at a time. getInstance returns the current instance, or dismisses it and builds a
 * new one when the caller passes a different Context. showDialog shows it only when that Context
 * is an Activity that is not finishing, and it resets the cancelable flag each time. Back or
 * search key presses dismiss it while cancelable, first notifying an optional
 * LoadingDialogBackInterface. dismissDialog clears the shared instance and Context, so the next
 * getInstance call starts fresh.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renverix.video.R;

public class LoadingDialog {

    public interface LoadingDialogBackInterface {
        void keycodeBack();
    }

    /**
     * There is one instance for the whole process; it is replaced whenever getInstance sees a
     * different Context and cleared by dismissDialog.
     */
    private static LoadingDialog mLoadingDialog;

    private Dialog mDialog;

    private View mView;

    private LoadingDialogBackInterface mLoadingDialogBackInterface;

    /**
     * The Context is static and compared by reference in getInstance. For example, after activity
     * A and then activity B call getInstance, the dialog on A is dismissed and a new one is built
     * for B.
     */
    private static Context mContext;

    /**
     * This is the flag the key listener checks, kept apart from the Dialog's own cancelable flag;
     * setCancelable updates both.
     */
    private boolean mCancelable;

    public static LoadingDialog getInstance(Context context) {
        if (mLoadingDialog == null || mContext != context) {
            if (mLoadingDialog != null) {
                // dismissDialog nulls the static fields, and the assignment below then replaces
                // them, so the old dialog never stays attached to the previous Context.
                mLoadingDialog.dismissDialog();
            }
            mLoadingDialog = new LoadingDialog(context);
        }
        return mLoadingDialog;
    }

    private LoadingDialog(Context context) {
        mContext = context;
        mView = View.inflate(context, R.layout.dialog_loading,null);
        mDialog = new Dialog(context,R.style.my_dialog);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // The key listener sees key events before the Dialog's default back handling, so while
        // mCancelable is true back is handled there and not by setCancelable(true).
        mDialog.setOnKeyListener(mKeyListener);
        Window window = mDialog.getWindow();
        if(null != window){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            // An x of 0 keeps the window horizontally where the style places it, and a y of -100
            // offsets it vertically by 100 pixels.
            lp.y = -100;
            window.setAttributes(lp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Attributes are read again because setLayout has just changed the width and height,
            // and writing back the older copy would undo that.
            lp = window.getAttributes();
            // A dim of 0.4 darkens what is behind the dialog to 40 percent, and it takes effect
            // only together with FLAG_DIM_BEHIND.
            lp.dimAmount = 0.4f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public LoadingDialog showDialog (){
        // Nothing happens when the dialog is already showing or when dismissDialog has nulled
        // mDialog; in that case getInstance must be called again.
        if (mDialog != null && !mDialog.isShowing()) {
            // Showing on a finishing or non-Activity Context would fail, so the dialog is skipped
            // then and any exception from show() is swallowed.
            if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
                try{
                    mDialog.show();
                }catch(Exception ignored){}
            }
            // Every show resets cancelable to true, so setCancelable(false) only sticks when it is
            // called after showDialog, as in getInstance(ctx).showDialog().setCancelable(false).
            mCancelable = true;
            mDialog.setCancelable(true);
        }
        return this;
    }

    public Dialog getDialog(){

        return mDialog;
    }

    /**
     * Works like showDialog() but also writes the tip text into tv_tips before showing; the text
     * is only updated when the dialog is not already visible.
     */
    public LoadingDialog showDialog(String str){
        if (mDialog != null && !mDialog.isShowing()) {
            if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
                try{
                    TextView tv = (TextView) mView.findViewById(R.id.tv_tips);
                    tv.setText(str);
                    mDialog.show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            mCancelable = true;
            mDialog.setCancelable(true);
        }
        return this;
    }

    /**
     * Updates the tip text at any time, including while the dialog is visible.
     */
    public void setTips(String str) {
        TextView tv = (TextView) mView.findViewById(R.id.tv_tips);
        if (tv != null) {
            tv.setText(str);
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    // The dialog is made cancelable again before dismiss, so the instance is left
                    // in its default state if it is reused.
                    mDialog.setCancelable(true);
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After this the instance cannot be shown again, and setCancelable on it would hit a
            // null mDialog; callers need a new getInstance.
            mDialog = null;
            mLoadingDialog = null;
            mContext = null;
        }
    }

    private DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one key press fires the callback once instead of
            // once for down and once for up.
            if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                // When not cancelable the listener returns false, and the Dialog's own handling
                // also ignores back because setCancelable turned its flag off.
                if (mCancelable) {
                    if(null != mLoadingDialogBackInterface){
                        // The callback runs before dismissDialog clears the shared state.
                        mLoadingDialogBackInterface.keycodeBack();
                    }
                    dismissDialog();
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Returns this so calls can be chained after getInstance or showDialog.
     */
    public LoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        mDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The listener is optional; when it is null the back key only dismisses.
     */
    public LoadingDialog setmLoadingDialogBackInterface(LoadingDialogBackInterface inter){
        this.mLoadingDialogBackInterface = inter;
        return this;
    }
}
