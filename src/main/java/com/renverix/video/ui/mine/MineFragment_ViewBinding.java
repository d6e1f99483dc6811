/*
 * Butter Knife view binding for MineFragment that copies about thirty views from the fragment's
 * inflated root into its fields. There is no single-argument constructor, because a fragment has
 * no window of its own; the caller passes the view the fragment inflated. Each lookup throws
 * through findRequiredViewAsType when an ID is missing or has a different type. unbind nulls the
 * same fields and throws on a second call. The declared classes, not the field prefixes, decide
 * which type the layout must hold at each ID.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        // The refresh layout and scroll view wrap the rest of the page, so they are bound first,
        // though order has no effect on the result.
        target.mineWorksRefresh = Utils.findRequiredViewAsType(source, R.id.mine_works_refresh,
                "field 'mineWorksRefresh'", SmartRefreshLayout.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'",
                NestedScrollView.class);
        // Header and profile views: title text, settings icon, gender icon, head image and the
        // profile container.
        target.textMine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'textMine'",
                TextView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'",
                ImageView.class);
        target.ivMineGender = Utils.findRequiredViewAsType(source, R.id.iv_mine_gender, "field 'ivMineGender'",
                ImageView.class);
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'",
                ImageView.class);
        target.rlMineInfo = Utils.findRequiredViewAsType(source, R.id.rl_mine_info, "field 'rlMineInfo'",
                RelativeLayout.class);
        // Nickname, department and phone text views shown in the profile block.
        target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'",
                TextView.class);
        target.tvMineDepartment = Utils.findRequiredViewAsType(source, R.id.tv_mine_department,
                "field 'tvMineDepartment'", TextView.class);
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'",
                TextView.class);
        // The ranking block, with the current rank and the gap to the next rank.
        target.rlMineFansRanking = Utils.findRequiredViewAsType(source, R.id.rl_mine_fans_ranking,
                "field 'rlMineFansRanking'", RelativeLayout.class);
        target.tvMineRanking = Utils.findRequiredViewAsType(source, R.id.tv_mine_ranking, "field 'tvMineRanking'",
                TextView.class);
        target.tvNewRankingGap = Utils.findRequiredViewAsType(source, R.id.tv_new_ranking_gap,
                "field 'tvNewRankingGap'", TextView.class);
        // Favour, comment and fans each have a pair of views, an increase and a total. The field
        // tvTotalFavOurNum keeps its odd capitals while its ID is tv_total_favour_num.
        target.tvFavourNumIncr = Utils.findRequiredViewAsType(source, R.id.tv_favour_num_incr,
                "field 'tvFavourNumIncr'", TextView.class);
        target.tvTotalFavOurNum = Utils.findRequiredViewAsType(source, R.id.tv_total_favour_num,
                "field 'tvTotalFavOurNum'", TextView.class);
        target.tvCommentNumIncr = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_incr,
                "field 'tvCommentNumIncr'", TextView.class);
        target.tvTotalCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_total_comment_num,
                "field 'tvTotalCommentNum'", TextView.class);
        target.tvFansNumIncr = Utils.findRequiredViewAsType(source, R.id.tv_fans_num_incr,
                "field 'tvFansNumIncr'", TextView.class);
        target.tvTotalFansNum = Utils.findRequiredViewAsType(source, R.id.tv_total_fans_num,
                "field 'tvTotalFansNum'", TextView.class);
        // Despite the rl prefix, this is bound as a LinearLayout, so the layout must declare a
        // LinearLayout at rl_mgr_video_account.
        target.rlMgrVideoAccount = Utils.findRequiredViewAsType(source, R.id.rl_mgr_video_account,
                "field 'rlMgrVideoAccount'", LinearLayout.class);
        // The channel list and the loading container shown while it fills.
        target.rcyChannel = Utils.findRequiredViewAsType(source, R.id.rcy_channel, "field 'rcyChannel'",
                RecyclerView.class);
        target.llChannelLoading = Utils.findRequiredViewAsType(source, R.id.ll_channel_loading,
                "field 'llChannelLoading'", LinearLayout.class);
        // The field name rlXhsData does not match its ID rl_mgr_xhs_data, so a search by ID will
        // not find this field by name.
        target.rlXhsData = Utils.findRequiredViewAsType(source, R.id.rl_mgr_xhs_data,
                "field 'rlXhsData'", RelativeLayout.class);
        target.rcyXhsData = Utils.findRequiredViewAsType(source, R.id.rcy_xhs,
                "field 'rcyXhsData'", RecyclerView.class);
        // The ViewStub is bound as a stub; after it is inflated it leaves the hierarchy, so this
        // field then points at a detached view, and inflate may only be called once.
        target.vsDefault = Utils.findRequiredViewAsType(source, R.id.vs_default, "field 'vsDefault'",
                ViewStub.class);
        // The works section: its wrapper, title and list.
        target.rlWraperMineWorks = Utils.findRequiredViewAsType(source, R.id.rl_wraper_mine_works,
                "field 'rlWraperMineWorks'", RelativeLayout.class);
        target.tvTitleMineWorks = Utils.findRequiredViewAsType(source, R.id.tv_title_mine_works,
                "field 'tvTitleMineWorks'", TextView.class);
        target.rcyMineWorks = Utils.findRequiredViewAsType(source, R.id.rcy_mine_works, "field 'rcyMineWorks'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a target that is no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field bound in the constructor is cleared, in the same order, so the fragment
        // keeps no views after its layout is destroyed.
        target.mineWorksRefresh = null;
        target.mineScroll = null;
        target.textMine = null;
        target.ivSetting = null;
        target.ivMineGender = null;
        target.ivMineHead = null;
        target.rlMineInfo = null;
        target.tvMineNickname = null;
        target.tvMineDepartment = null;
        target.tvMinePhone = null;
        target.rlMineFansRanking = null;
        target.tvMineRanking = null;
        target.tvNewRankingGap = null;
        target.tvFavourNumIncr = null;
        target.tvTotalFavOurNum = null;
        target.tvCommentNumIncr = null;
        target.tvTotalCommentNum = null;
        target.tvFansNumIncr = null;
        target.tvTotalFansNum = null;
        target.rlMgrVideoAccount = null;
        target.rcyChannel = null;
        target.llChannelLoading = null;
        target.rlXhsData = null;
        target.rcyXhsData = null;
        target.vsDefault = null;
        target.rlWraperMineWorks = null;
        target.tvTitleMineWorks = null;
        target.rcyMineWorks = null;
    }
}
