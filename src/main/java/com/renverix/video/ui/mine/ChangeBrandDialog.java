/*
 * Shows a full-screen, non-cancelable dialog for picking one brand from a horizontal list, then
 * confirming or closing. onCreateDialog builds the view and wires up a BrandListAdapter whose item
 * taps update both the adapter's highlight and the dialog's own selected index. The confirm and
 * close buttons report back through the hosting activity, which must implement
 * SelectBrandListener, and then dismiss the dialog. onResume runs after the dialog exists and
 * makes it fill the screen and ignore back presses and outside taps, so only the two buttons can
 * close it.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.R;

import java.util.ArrayList;

public class ChangeBrandDialog extends DialogFragment implements View.OnClickListener {
    private RecyclerView rcyBrandList;
    private BrandListAdapter brandListAdapter;
    private AppCompatButton btnBrandConfirm;
    private ImageView ivCloseBrandDialog;
    private ArrayList<String> brands;
    /**
     * Index sent on confirm. It starts at 0, matching the adapter's default highlight, so
     * confirming without a tap reports the first brand.
     */
    private int mSelectedPosition;
    private Context mContext;

    public interface SelectBrandListener {
        void onBrandSelected(int selectedPosition);
        void onBrandDismiss();
    }

    public ChangeBrandDialog(Context context,ArrayList<String> desLisys) {
        mContext=context;
        brands=desLisys;
    }

    public ChangeBrandDialog() {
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
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_change_brand, null);
        rcyBrandList = dialogView.findViewById(R.id.rcy_brand);
        btnBrandConfirm = dialogView.findViewById(R.id.btn_confirm_brand);
        ivCloseBrandDialog = dialogView.findViewById(R.id.close_brand_dialog);
        btnBrandConfirm.setOnClickListener(this);
        ivCloseBrandDialog.setOnClickListener(this);
        brandListAdapter = new BrandListAdapter(mContext,brands);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        // Horizontal orientation puts the brands side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyBrandList.setLayoutManager(layoutManager);
        rcyBrandList.setAdapter(brandListAdapter);
        brandListAdapter.setOnItemClickListener(new BrandListAdapter.OnBrandItemClickListener() {
            @Override
            public void onClick(int position) {
                // Both values are updated together so the highlighted row and the index reported
                // on confirm always agree.
                brandListAdapter.setPosition(position);
                mSelectedPosition = position;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog d = builder.create();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        d.getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
        return d;
    }

    @Override
    public void onClick(View v) {
        // This cast throws ClassCastException if the host activity does not implement
        // SelectBrandListener.
        SelectBrandListener listener = (ChangeBrandDialog.SelectBrandListener) getActivity();
        int id = v.getId();
        if (id == R.id.btn_confirm_brand) {
            listener.onBrandSelected(mSelectedPosition);
            dismiss();
        } else if (id == R.id.close_brand_dialog) {
            listener.onBrandDismiss();
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Sizing is done here, after the dialog has been created, so the window fills the
            // screen in both directions.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
