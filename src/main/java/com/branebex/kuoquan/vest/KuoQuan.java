/*
 * Implements VestConfig as a set of fixed answers with no fields, so every call is independent and
 * calls may come in any order. Most methods return constant booleans, numbers or strings. A few
 * choose colors or text from the user's sex or birthday, and the rest return new pages, dialogs,
 * helpers or presenters built by other classes. Some methods ignore part or all of their
 * arguments, such as J, k and d.
 */
package com.branebex.kuoquan.vest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.yindui.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.R;

import di.AppInitializer;
import di.GenderDialog;

import hj.DefaultVoiceHelper;

import ik.ActivityReportBinding;

import jj.ApplyPage;
import jj.MessagePage;
import jj.ProfilePage;

import se.PageLifecycle;

import utils.ResUtil;
import uj.TimeFormatter;

import xj.VestConfig;

import xl.ViewHolderCreator;

import app.presenter5.LoginPresenter;

import yj.VoiceHelper;

import yl.LoginPresenterFactory;

import app.binding.ReportBinding;

import zl.FriendPageFactory;
import zl.GiftPageFactory;
import zl.RankPageFactory;
import zl.WalletPageFactory;

import slice.Slice;

import app.recycler.AdapterContracts.EasyRecyclerAdapter;

public class KuoQuan implements VestConfig {

    /**
     * @param userSex 性别
     */
    @Override
    public String K(int userSex) {
        return ResUtil.q(userSex);
    }

    /**
     * 没有城市时不显示城市
     *
     * @param user 用户
     */
    @Override
    public void A(TextView tvInfo, UserInfo user) {
        // The age text fills the age_d format with TimeFormatter.t of the birthday, and con is a
        // second value derived from the same birthday, so user.getBirthday() is read twice and
        // user must be non-null.
        String ageF = String.format(ResUtil.t(R.string.age_d), TimeFormatter.t(user.getBirthday()));
        String con = TimeFormatter.n0(user.getBirthday());
        // TextUtils.isEmpty treats both null and "" as empty, so either case drops the city. With
        // ageF "A" and con "B", a null city gives "A·B" and a city "C" gives "A·B·C".
        if (TextUtils.isEmpty(user.getCity())) {
            tvInfo.setText(ageF + "·" + con);
        } else {
            tvInfo.setText(ageF + "·" + con + "·" + user.getCity());
        }
    }

    /**
     * @param userSex 性别
     */
    @Override
    public String e(int userSex) {
        return ResUtil.m(userSex);
    }

    @Override
    public int J(UserInfo... bottomRes) {
        return ResUtil.T();
    }

    @Override
    public String E() {
        return "https://config.example/vest.txt";
    }

    @Override
    public EasyRecyclerAdapter.ViewHolder k(Context context, ViewGroup parent) {
        // Only parent is passed on; the context parameter is unused here.
        ViewHolderCreator old = new ViewHolderCreator(parent);
        return old.a();
    }

    @Override
    public float f() {
        return 0.4f;
    }

    @Override
    public int T() {
        return 8;
    }

    /**
     * @param userSex 性别
     * @return 颜色值
     */
    @Override
    public int C(int userSex) {
        // Only the exact value 1 takes the first color; 0, 2 or any other value falls through to
        // the second resource.
        if (userSex == 1) {
            return ResUtil.p(R.color.c_32c5ff);
        }
        return ResUtil.p(R.color.c_ff3dc8);
    }

    /**
     * @param userSex 性别
     * @return 颜色资源id
     */
    @Override
    public int S(int userSex) {
        // Unlike C, which passes its id through ResUtil.p, S returns the raw R.color id itself, so
        // callers must not mix the two results.
        if (userSex == 1) {
            return R.color.c_52c4f9;
        }
        return R.color.c_fb5b9e;
    }

    @Override
    public boolean Y() {
        return true;
    }

    @Override
    public boolean o() {
        return true;
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean D() {
        return true;
    }

    @Override
    public boolean w() {
        return true;
    }

    @Override
    public boolean u() {
        // The string compare is exact and case-sensitive. Only the value "huawei" from ResUtil.o()
        // gives false, and any other value, including null, gives true.
        return !"huawei".equals(ResUtil.o());
    }

    @Override
    public boolean z() {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public boolean b0() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean a0() {
        return true;
    }

    @Override
    public int c0() {
        return 100;
    }

    @Override
    public boolean W() {
        return true;
    }

    @Override
    public void U() {
        // Passes the ShopHomeActivity class to ResUtil.S and returns nothing.
        ResUtil.S(ShopHomeActivity.class);
    }

    @Override
    public boolean B() {
        return false;
    }

    @Override
    public Dialog P(Context context, User user, GenderDialog.Callback callback) {
        // The callback is attached before the dialog is returned. S8 is called only for a sex
        // above 0, so 0 or a negative value leaves the dialog unchanged. user must be non-null.
        GenderDialog genderDialog = new GenderDialog(context);
        genderDialog.V8(callback);
        if (user.getSex() > 0) {
            genderDialog.S8(user.getSex());
        }
        return genderDialog;
    }

    @Override
    public boolean F() {
        return true;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void t() {
        AppInitializer.a9();
    }

    @Override
    public boolean Q() {
        return true;
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public boolean y() {
        return false;
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public void L(ImageView bg) {
        bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void j(ImageView bg) {
        bg.setVisibility(View.GONE);
    }

    @Override
    public void m(ImageView bg) {
        bg.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean I() {
        return true;
    }

    @Override
    public Slice s() {
        // A new binding object is created on every call; nothing is cached.
        return new ActivityReportBinding();
    }

    @Override
    public boolean R() {
        return false;
    }

    @Override
    public LoginPresenter Z(PhoneLoginActivity_A view) {
        return LoginPresenterFactory.Y8(view);
    }

    @Override
    public VoiceHelper g(Context context) {
        return new DefaultVoiceHelper(context);
    }

    @Override
    public boolean H() {
        return false;
    }

    @Override
    public String M() {
        return "hostUrl_kuoquan.json";
    }

    @Override
    public PageLifecycle G() {
        return WalletPageFactory.f9();
    }

    @Override
    public PageLifecycle h() {
        return new ProfilePage();
    }

    @Override
    public PageLifecycle O() {
        return GiftPageFactory.S8();
    }

    @Override
    public PageLifecycle l() {
        return FriendPageFactory.c9();
    }

    @Override
    public PageLifecycle q() {
        return new MessagePage();
    }

    @Override
    public PageLifecycle r() {
        return RankPageFactory.O8();
    }

    @Override
    public PageLifecycle X(int from, String uid, int iconType) {
        return ApplyPage.r9(from, uid, iconType);
    }

    @Override
    public boolean d(ReportBinding binding) {
        return false;
    }

    @Override
    public boolean N() {
        return true;
    }

    @Override
    public boolean V(UserDetailBean bean) {
        return !bean.relation || !bean.milepostState;
    }
}
