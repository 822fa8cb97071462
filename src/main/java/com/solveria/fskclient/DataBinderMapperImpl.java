/*
 * Maps Android layout resources to the binding classes that wrap them, so a caller holding an
 * inflated root view can get its typed binding object. A request arrives with an R.layout id, and
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a local number from 1 to 65. getDataBinder uses that
 * number to pick one of two helper switches, which check the root view's tag string before
 * constructing the binding. Two nested tables, each built on first use, answer the reverse
 * questions: tag string to R.layout id, and small variable id to name. collectDependencies returns
 * two further DataBinderMapper instances from other packages.
 */
package com.solveria.fskclient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.databinding.ActivityCaretakerAddBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerHealthDetailBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerListBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderDetailBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderDetailItemBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderEvaluateAgainBindingImpl;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderEvaluateBindingImpl;
import com.solveria.fskclient.databinding.ActivityChangePwdBindingImpl;
import com.solveria.fskclient.databinding.ActivityFeedbackBindingImpl;
import com.solveria.fskclient.databinding.ActivityForgetPwdBindingImpl;
import com.solveria.fskclient.databinding.ActivityHealthDailyBindingImpl;
import com.solveria.fskclient.databinding.ActivityHomeCare1BindingImpl;
import com.solveria.fskclient.databinding.ActivityHomeCare2BindingImpl;
import com.solveria.fskclient.databinding.ActivityHomeCare3BindingImpl;
import com.solveria.fskclient.databinding.ActivityHomeDetailBindingImpl;
import com.solveria.fskclient.databinding.ActivityInputEditBindingImpl;
import com.solveria.fskclient.databinding.ActivityLoginBindingImpl;
import com.solveria.fskclient.databinding.ActivityLunchBindingImpl;
import com.solveria.fskclient.databinding.ActivityMainBindingImpl;
import com.solveria.fskclient.databinding.ActivityMeAddressBindingImpl;
import com.solveria.fskclient.databinding.ActivityMeBasicInfoBindingImpl;
import com.solveria.fskclient.databinding.ActivityMessageListBindingImpl;
import com.solveria.fskclient.databinding.ActivityMyEditAddressBindingImpl;
import com.solveria.fskclient.databinding.ActivityOrderListBindingImpl;
import com.solveria.fskclient.databinding.ActivitySettingBindingImpl;
import com.solveria.fskclient.databinding.ActivitySortMessageListBindingImpl;
import com.solveria.fskclient.databinding.ActivitySuggestBindingImpl;
import com.solveria.fskclient.databinding.ActivityVipDetailBindingImpl;
import com.solveria.fskclient.databinding.ActivityVipMemberBindingImpl;
import com.solveria.fskclient.databinding.ActivityVipOpenBindingImpl;
import com.solveria.fskclient.databinding.ActivityVipServiceItemBindingImpl;
import com.solveria.fskclient.databinding.CaretakerListItemBindingImpl;
import com.solveria.fskclient.databinding.CaretakerOrderListItemBindingImpl;
import com.solveria.fskclient.databinding.DialogCommonListBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeHealthClassBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeHotBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeRecommendBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeServeceIconBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeStaffBannerBindingImpl;
import com.solveria.fskclient.databinding.FragmentHomeVideoBindingImpl;
import com.solveria.fskclient.databinding.FragmentMeMainBindingImpl;
import com.solveria.fskclient.databinding.FragmentRecyclerviewHealthClassBindingImpl;
import com.solveria.fskclient.databinding.HomeCareInputBindingImpl;
import com.solveria.fskclient.databinding.HomeCareMultipleChoiceBindingImpl;
import com.solveria.fskclient.databinding.HomeCareSelectBindingImpl;
import com.solveria.fskclient.databinding.HomeCareSingleChoiceBindingImpl;
import com.solveria.fskclient.databinding.HomeLayoutFragmentBindingImpl;
import com.solveria.fskclient.databinding.HomeLayoutNewFragmentBindingImpl;
import com.solveria.fskclient.databinding.MainActLayoutBindingImpl;
import com.solveria.fskclient.databinding.MainItemBindingImpl;
import com.solveria.fskclient.databinding.MineLayoutFragmentBindingImpl;
import com.solveria.fskclient.databinding.MsgListItemBindingImpl;
import com.solveria.fskclient.databinding.MsgSortListItemBindingImpl;
import com.solveria.fskclient.databinding.MyAddressListItemBindingImpl;
import com.solveria.fskclient.databinding.OrderBaseFragBindingImpl;
import com.solveria.fskclient.databinding.OrderCancelActBindingImpl;
import com.solveria.fskclient.databinding.OrderDetailActBindingImpl;
import com.solveria.fskclient.databinding.OrderDetailCommonItemBindingImpl;
import com.solveria.fskclient.databinding.OrderDetailHeadBindingImpl;
import com.solveria.fskclient.databinding.OrderDetailLittleTitleBindingImpl;
import com.solveria.fskclient.databinding.OrderListActBindingImpl;
import com.solveria.fskclient.databinding.OrderListItemBindingImpl;
import com.solveria.fskclient.databinding.OrderRefundActBindingImpl;
import com.solveria.fskclient.databinding.OrderRefundReasonItemBindingImpl;
import com.solveria.fskclient.databinding.SuggestListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, so instances are interchangeable
 * and each method depends only on its arguments and those tables. The local numbers below are
 * private to this class; only R.layout ids and tag strings cross its boundary.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run without gaps from 1 to 65, in the same order as the imports and the table
   * entries. Zero is never used, because getDataBinder treats the zero that SparseIntArray.get
   * returns for a missing key as meaning the layout is unknown here.
   */
  private static final int LAYOUT_ACTIVITYCARETAKERADD = 1;

  private static final int LAYOUT_ACTIVITYCARETAKERHEALTHDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCARETAKERLIST = 3;

  private static final int LAYOUT_ACTIVITYCARETAKERORDERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCARETAKERORDERDETAILITEM = 5;

  private static final int LAYOUT_ACTIVITYCARETAKERORDEREVALUATE = 6;

  private static final int LAYOUT_ACTIVITYCARETAKERORDEREVALUATEAGAIN = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 10;

  private static final int LAYOUT_ACTIVITYHEALTHDAILY = 11;

  private static final int LAYOUT_ACTIVITYHOMECARE1 = 12;

  private static final int LAYOUT_ACTIVITYHOMECARE2 = 13;

  private static final int LAYOUT_ACTIVITYHOMECARE3 = 14;

  private static final int LAYOUT_ACTIVITYHOMEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYINPUTEDIT = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLUNCH = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMEADDRESS = 20;

  private static final int LAYOUT_ACTIVITYMEBASICINFO = 21;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 22;

  private static final int LAYOUT_ACTIVITYMYEDITADDRESS = 23;

  private static final int LAYOUT_ACTIVITYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSORTMESSAGELIST = 26;

  private static final int LAYOUT_ACTIVITYSUGGEST = 27;

  private static final int LAYOUT_ACTIVITYVIPDETAIL = 28;

  private static final int LAYOUT_ACTIVITYVIPMEMBER = 29;

  private static final int LAYOUT_ACTIVITYVIPOPEN = 30;

  private static final int LAYOUT_ACTIVITYVIPSERVICEITEM = 31;

  private static final int LAYOUT_CARETAKERLISTITEM = 32;

  private static final int LAYOUT_CARETAKERORDERLISTITEM = 33;

  private static final int LAYOUT_DIALOGCOMMONLIST = 34;

  private static final int LAYOUT_FRAGMENTHOMEHEALTHCLASS = 35;

  private static final int LAYOUT_FRAGMENTHOMEHOT = 36;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 37;

  private static final int LAYOUT_FRAGMENTHOMESERVECEICON = 38;

  private static final int LAYOUT_FRAGMENTHOMESTAFFBANNER = 39;

  private static final int LAYOUT_FRAGMENTHOMEVIDEO = 40;

  private static final int LAYOUT_FRAGMENTMEMAIN = 41;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWHEALTHCLASS = 42;

  private static final int LAYOUT_HOMECAREINPUT = 43;

  private static final int LAYOUT_HOMECAREMULTIPLECHOICE = 44;

  private static final int LAYOUT_HOMECARESELECT = 45;

  private static final int LAYOUT_HOMECARESINGLECHOICE = 46;

  private static final int LAYOUT_HOMELAYOUTFRAGMENT = 47;

  private static final int LAYOUT_HOMELAYOUTNEWFRAGMENT = 48;

  private static final int LAYOUT_MAINACTLAYOUT = 49;

  /**
   * This is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Inserting a layout above this point would shift main_item to 51 and route it to the second
   * helper, so its case would then have to move there as well.
   */
  private static final int LAYOUT_MAINITEM = 50;

  /**
   * This is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Every
   * constant from here to 65 must have its case in that helper and not the first one, or
   * getDataBinder falls through to null for it.
   */
  private static final int LAYOUT_MINELAYOUTFRAGMENT = 51;

  private static final int LAYOUT_MSGLISTITEM = 52;

  private static final int LAYOUT_MSGSORTLISTITEM = 53;

  private static final int LAYOUT_MYADDRESSLISTITEM = 54;

  private static final int LAYOUT_ORDERBASEFRAG = 55;

  private static final int LAYOUT_ORDERCANCELACT = 56;

  private static final int LAYOUT_ORDERDETAILACT = 57;

  private static final int LAYOUT_ORDERDETAILCOMMONITEM = 58;

  private static final int LAYOUT_ORDERDETAILHEAD = 59;

  private static final int LAYOUT_ORDERDETAILLITTLETITLE = 60;

  private static final int LAYOUT_ORDERLISTACT = 61;

  private static final int LAYOUT_ORDERLISTITEM = 62;

  private static final int LAYOUT_ORDERREFUNDACT = 63;

  private static final int LAYOUT_ORDERREFUNDREASONITEM = 64;

  /**
   * This is the highest local number, and it also equals the count of layouts, which is why both
   * lookup tables are created with room for 65 entries. A 66th layout would give (66 - 1) / 50 = 1
   * and still land in the second helper, which can take numbers up to 100.
   */
  private static final int LAYOUT_SUGGESTLISTITEM = 65;

  /**
   * Translates an R.layout resource id into the local number used by the switch statements. The
   * static block below fills it once when the class is initialised, and afterwards it is only
   * read. SparseIntArray keeps its keys sorted and finds them by binary search, and get returns 0
   * for an id that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each pair links one resource id to exactly one local number. The R.layout values are
    // resource ids, not positions, so their relative size has no bearing on the numbering. A
    // duplicate key would overwrite the earlier entry and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_add, LAYOUT_ACTIVITYCARETAKERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_health_detail, LAYOUT_ACTIVITYCARETAKERHEALTHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_list, LAYOUT_ACTIVITYCARETAKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_order_detail, LAYOUT_ACTIVITYCARETAKERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_order_detail_item, LAYOUT_ACTIVITYCARETAKERORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_order_evaluate, LAYOUT_ACTIVITYCARETAKERORDEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_caretaker_order_evaluate_again, LAYOUT_ACTIVITYCARETAKERORDEREVALUATEAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_health_daily, LAYOUT_ACTIVITYHEALTHDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_home_care1, LAYOUT_ACTIVITYHOMECARE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_home_care2, LAYOUT_ACTIVITYHOMECARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_home_care3, LAYOUT_ACTIVITYHOMECARE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_home_detail, LAYOUT_ACTIVITYHOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_input_edit, LAYOUT_ACTIVITYINPUTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_lunch, LAYOUT_ACTIVITYLUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_me_address, LAYOUT_ACTIVITYMEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_me_basic_info, LAYOUT_ACTIVITYMEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_my_edit_address, LAYOUT_ACTIVITYMYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_sort_message_list, LAYOUT_ACTIVITYSORTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_vip_member, LAYOUT_ACTIVITYVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_vip_open, LAYOUT_ACTIVITYVIPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.activity_vip_service_item, LAYOUT_ACTIVITYVIPSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.caretaker_list_item, LAYOUT_CARETAKERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.caretaker_order_list_item, LAYOUT_CARETAKERORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_health_class, LAYOUT_FRAGMENTHOMEHEALTHCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_hot, LAYOUT_FRAGMENTHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_servece_icon, LAYOUT_FRAGMENTHOMESERVECEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_staff_banner, LAYOUT_FRAGMENTHOMESTAFFBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_home_video, LAYOUT_FRAGMENTHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_me_main, LAYOUT_FRAGMENTMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.fragment_recyclerview_health_class, LAYOUT_FRAGMENTRECYCLERVIEWHEALTHCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_care_input, LAYOUT_HOMECAREINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_care_multiple_choice, LAYOUT_HOMECAREMULTIPLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_care_select, LAYOUT_HOMECARESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_care_single_choice, LAYOUT_HOMECARESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_layout_fragment, LAYOUT_HOMELAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.home_layout_new_fragment, LAYOUT_HOMELAYOUTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.main_act_layout, LAYOUT_MAINACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.main_item, LAYOUT_MAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.mine_layout_fragment, LAYOUT_MINELAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.msg_list_item, LAYOUT_MSGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.msg_sort_list_item, LAYOUT_MSGSORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.my_address_list_item, LAYOUT_MYADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_base_frag, LAYOUT_ORDERBASEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_cancel_act, LAYOUT_ORDERCANCELACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_detail_act, LAYOUT_ORDERDETAILACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_detail_common_item, LAYOUT_ORDERDETAILCOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_detail_head, LAYOUT_ORDERDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_detail_little_title, LAYOUT_ORDERDETAILLITTLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_list_act, LAYOUT_ORDERLISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_list_item, LAYOUT_ORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_refund_act, LAYOUT_ORDERREFUNDACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.order_refund_reason_item, LAYOUT_ORDERREFUNDREASONITEM);
    // This is the closing entry of the table. Every layout listed here also needs a case in the
    // helper that owns its block and a tag entry in InnerLayoutIdLookup. Without the case,
    // getDataBinder returns null for that layout; without the tag entry, getLayoutId returns 0 for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solveria.fskclient.R.layout.suggest_list_item, LAYOUT_SUGGESTLISTITEM);
  }

  /**
   * Builds the typed binding for a single root view in three steps: map layoutId to a local
   * number, require a non-null tag on the view, and hand both to the helper that owns that
   * number's block. It returns null when the layout is not in this mapper. It throws when the
   * view's tag is null or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table this yields 0, because SparseIntArray.get defaults to zero.
    // For R.layout.activity_login it yields 17.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This positive check is the only filter for unknown layouts. They skip the tag read entirely
    // and reach the final return null, so a view with no tag is an error only when its layout
    // belongs here.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was last set as the view's tag. No cast is made, so the
      // tag's type is tested only by the string comparison in the helpers.
      final Object tag = view.getTag();
      // The tag is read from the root view once and passed on, so both helpers compare against
      // this one value. Any known layout whose view lacks a tag fails here with a RuntimeException
      // before any binding object is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With 65 local numbers the index is always 0 or 1. For example, activity_login (17) gives
      // 16 / 50 = 0, and suggest_list_item (65) gives 64 / 50 = 1. An index with no case drops out
      // of the switch to the null return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for layouts not found in the table, and for any local number whose block has
    // no case above.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. For a layout known here it checks
   * only the first view's tag and throws if that tag is null. Every path that does not throw
   * returns null, so this mapper builds no multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before the table is consulted, so views[0] below is read only
    // when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload: 0 means the layout is unknown,
    // and the tag is then never examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected, and tags on the remaining views are ignored. A null element
      // at index 0 would raise a NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that passes the checks above, including known layouts with a valid
    // tag.
    return null;
  }

  /**
   * Resolves a view tag string back to its R.layout id through InnerLayoutIdLookup. The first
   * access to that nested class initialises it, so its table is built only when a non-null tag is
   * first looked up.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map is touched. Since 0 is also the answer for tags
    // the map does not contain, callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string equality. For example, "layout/main_item_0" yields
    // R.layout.main_item, while "main_item_0" or "layout/main_item_1" yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; converting a null Integer to int would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer variable id into its name through InnerBrLookup, which is built the
   * first time this method runs. Ids 0 through 5 are mapped; for example, 3 gives "mainModel" and
   * 1 gives "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id below 0 or above 5
    // produces a null result rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers that are returned alongside this one. Each call builds a fresh list with
   * new instances, so changing a returned list has no effect on later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Insertion order is the order of the returned list: the androidx baseAdapters mapper first,
    // then the one from the fskbaselibrary package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both dependency mappers share the simple name DataBinderMapperImpl with this class, which is
    // why they are written fully qualified instead of imported.
    result.add(new com.solveria.fskbaselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the one string expected for its
   * layout and, on a match, constructs the binding from the component and view it was given. A
   * number outside this block matches no case and returns null. A wrong tag for a number inside
   * the block throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are compile-time constants declared above, so each local number can appear
    // in only one case; a duplicate value would fail to compile.
    switch(localizedLayoutId) {
      // Every case has the same shape: match the tag and return a new binding, otherwise throw. No
      // case falls through to the next one, because each path ends in return or throw.
      case  LAYOUT_ACTIVITYCARETAKERADD: {
        // Calling equals on the literal rather than on the tag keeps the test valid for any
        // object. A tag that is not a String, or is a String with different text, simply compares
        // unequal and leads to the exception below.
        if ("layout/activity_caretaker_add_0".equals(tag)) {
          return new ActivityCaretakerAddBindingImpl(component, view);
        }
        // Thrown when the layout id is known but the root view carries another tag, for example a
        // view tagged "layout/main_item_0" passed with R.layout.activity_caretaker_add. String
        // concatenation puts the tag's toString value into the message, which shows which view was
        // passed.
        throw new IllegalArgumentException("The tag for activity_caretaker_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERHEALTHDETAIL: {
        if ("layout/activity_caretaker_health_detail_0".equals(tag)) {
          return new ActivityCaretakerHealthDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_health_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERLIST: {
        if ("layout/activity_caretaker_list_0".equals(tag)) {
          return new ActivityCaretakerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERORDERDETAIL: {
        if ("layout/activity_caretaker_order_detail_0".equals(tag)) {
          return new ActivityCaretakerOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERORDERDETAILITEM: {
        if ("layout/activity_caretaker_order_detail_item_0".equals(tag)) {
          return new ActivityCaretakerOrderDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_order_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERORDEREVALUATE: {
        if ("layout/activity_caretaker_order_evaluate_0".equals(tag)) {
          return new ActivityCaretakerOrderEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_order_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARETAKERORDEREVALUATEAGAIN: {
        if ("layout/activity_caretaker_order_evaluate_again_0".equals(tag)) {
          return new ActivityCaretakerOrderEvaluateAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caretaker_order_evaluate_again is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHDAILY: {
        if ("layout/activity_health_daily_0".equals(tag)) {
          return new ActivityHealthDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_daily is invalid. Received: " + tag);
      }
      // Each of the three activity_home_care layouts has its own number, tag and binding class. A
      // view from one of them cannot be bound as another, because the tag check rejects it.
      case  LAYOUT_ACTIVITYHOMECARE1: {
        if ("layout/activity_home_care1_0".equals(tag)) {
          return new ActivityHomeCare1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_care1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMECARE2: {
        if ("layout/activity_home_care2_0".equals(tag)) {
          return new ActivityHomeCare2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_care2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMECARE3: {
        if ("layout/activity_home_care3_0".equals(tag)) {
          return new ActivityHomeCare3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_care3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEDETAIL: {
        if ("layout/activity_home_detail_0".equals(tag)) {
          return new ActivityHomeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTEDIT: {
        if ("layout/activity_input_edit_0".equals(tag)) {
          return new ActivityInputEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUNCH: {
        if ("layout/activity_lunch_0".equals(tag)) {
          return new ActivityLunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lunch is invalid. Received: " + tag);
      }
      // activity_main (19) and main_act_layout (49) are separate layouts with separate binding
      // classes, and each case accepts only its own tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEADDRESS: {
        if ("layout/activity_me_address_0".equals(tag)) {
          return new ActivityMeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEBASICINFO: {
        if ("layout/activity_me_basic_info_0".equals(tag)) {
          return new ActivityMeBasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEDITADDRESS: {
        if ("layout/activity_my_edit_address_0".equals(tag)) {
          return new ActivityMyEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTMESSAGELIST: {
        if ("layout/activity_sort_message_list_0".equals(tag)) {
          return new ActivitySortMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGEST: {
        if ("layout/activity_suggest_0".equals(tag)) {
          return new ActivitySuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPDETAIL: {
        if ("layout/activity_vip_detail_0".equals(tag)) {
          return new ActivityVipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPMEMBER: {
        if ("layout/activity_vip_member_0".equals(tag)) {
          return new ActivityVipMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPOPEN: {
        if ("layout/activity_vip_open_0".equals(tag)) {
          return new ActivityVipOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSERVICEITEM: {
        if ("layout/activity_vip_service_item_0".equals(tag)) {
          return new ActivityVipServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_service_item is invalid. Received: " + tag);
      }
      // caretaker_list_item (32) and caretaker_order_list_item (33) share this helper with the
      // activity layouts. The split into helpers follows the local number alone, not the kind of
      // layout.
      case  LAYOUT_CARETAKERLISTITEM: {
        if ("layout/caretaker_list_item_0".equals(tag)) {
          return new CaretakerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caretaker_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARETAKERORDERLISTITEM: {
        if ("layout/caretaker_order_list_item_0".equals(tag)) {
          return new CaretakerOrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caretaker_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONLIST: {
        if ("layout/dialog_common_list_0".equals(tag)) {
          return new DialogCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEHEALTHCLASS: {
        if ("layout/fragment_home_health_class_0".equals(tag)) {
          return new FragmentHomeHealthClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_health_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEHOT: {
        if ("layout/fragment_home_hot_0".equals(tag)) {
          return new FragmentHomeHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERECOMMEND: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      // The tag string and the binding class name both keep the spelling of the layout resource
      // name, servece included. Changing one without the others would break the match.
      case  LAYOUT_FRAGMENTHOMESERVECEICON: {
        if ("layout/fragment_home_servece_icon_0".equals(tag)) {
          return new FragmentHomeServeceIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_servece_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESTAFFBANNER: {
        if ("layout/fragment_home_staff_banner_0".equals(tag)) {
          return new FragmentHomeStaffBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_staff_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVIDEO: {
        if ("layout/fragment_home_video_0".equals(tag)) {
          return new FragmentHomeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMAIN: {
        if ("layout/fragment_me_main_0".equals(tag)) {
          return new FragmentMeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEWHEALTHCLASS: {
        if ("layout/fragment_recyclerview_health_class_0".equals(tag)) {
          return new FragmentRecyclerviewHealthClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_health_class is invalid. Received: " + tag);
      }
      // The four home_care item layouts, numbers 43 to 46, all fall in the first block and are
      // handled by consecutive cases here.
      case  LAYOUT_HOMECAREINPUT: {
        if ("layout/home_care_input_0".equals(tag)) {
          return new HomeCareInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_care_input is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECAREMULTIPLECHOICE: {
        if ("layout/home_care_multiple_choice_0".equals(tag)) {
          return new HomeCareMultipleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_care_multiple_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARESELECT: {
        if ("layout/home_care_select_0".equals(tag)) {
          return new HomeCareSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_care_select is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARESINGLECHOICE: {
        if ("layout/home_care_single_choice_0".equals(tag)) {
          return new HomeCareSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_care_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTFRAGMENT: {
        if ("layout/home_layout_fragment_0".equals(tag)) {
          return new HomeLayoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTNEWFRAGMENT: {
        if ("layout/home_layout_new_fragment_0".equals(tag)) {
          return new HomeLayoutNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_new_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTLAYOUT: {
        if ("layout/main_act_layout_0".equals(tag)) {
          return new MainActLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_layout is invalid. Received: " + tag);
      }
      // This is the last case in this helper: main_item is number 50, the top of block 0, and the
      // next number, 51, is handled in internalGetViewDataBinding1.
      case  LAYOUT_MAINITEM: {
        if ("layout/main_item_0".equals(tag)) {
          return new MainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case here. getDataBinder avoids this as long as every
    // number from 1 to 50 has a case in this switch.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local numbers 51 to 65. Layouts numbered 66
   * to 100 would also be routed to this helper, because (n - 1) / 50 stays 1 across that range.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers 1 to 50 have no case in this switch, so one routed here would return null instead of
    // throwing.
    switch(localizedLayoutId) {
      // mine_layout_fragment opens the second block, and its case must stay here for as long as
      // its constant is 51 or above.
      case  LAYOUT_MINELAYOUTFRAGMENT: {
        if ("layout/mine_layout_fragment_0".equals(tag)) {
          return new MineLayoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_layout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGLISTITEM: {
        if ("layout/msg_list_item_0".equals(tag)) {
          return new MsgListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGSORTLISTITEM: {
        if ("layout/msg_sort_list_item_0".equals(tag)) {
          return new MsgSortListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_sort_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYADDRESSLISTITEM: {
        if ("layout/my_address_list_item_0".equals(tag)) {
          return new MyAddressListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_address_list_item is invalid. Received: " + tag);
      }
      // order_base_frag (55) starts the run of order layouts, which continues through number 64,
      // all in this helper.
      case  LAYOUT_ORDERBASEFRAG: {
        if ("layout/order_base_frag_0".equals(tag)) {
          return new OrderBaseFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_base_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERCANCELACT: {
        if ("layout/order_cancel_act_0".equals(tag)) {
          return new OrderCancelActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_cancel_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILACT: {
        if ("layout/order_detail_act_0".equals(tag)) {
          return new OrderDetailActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILCOMMONITEM: {
        if ("layout/order_detail_common_item_0".equals(tag)) {
          return new OrderDetailCommonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_common_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILHEAD: {
        if ("layout/order_detail_head_0".equals(tag)) {
          return new OrderDetailHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILLITTLETITLE: {
        if ("layout/order_detail_little_title_0".equals(tag)) {
          return new OrderDetailLittleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_little_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTACT: {
        if ("layout/order_list_act_0".equals(tag)) {
          return new OrderListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTITEM: {
        if ("layout/order_list_item_0".equals(tag)) {
          return new OrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERREFUNDACT: {
        if ("layout/order_refund_act_0".equals(tag)) {
          return new OrderRefundActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_refund_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERREFUNDREASONITEM: {
        if ("layout/order_refund_reason_item_0".equals(tag)) {
          return new OrderRefundReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_refund_reason_item is invalid. Received: " + tag);
      }
      // This is the final case: suggest_list_item, number 65, the highest local number and the
      // last entry in every table of this class.
      case  LAYOUT_SUGGESTLISTITEM: {
        if ("layout/suggest_list_item_0".equals(tag)) {
          return new SuggestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_list_item is invalid. Received: " + tag);
      }
    }
    // Reached when the number belongs to no case in this block.
    return null;
  }

  /**
   * Name table for convertBrIdToString. As a nested class it is initialised on the first use of
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the six ids 0 through 5; SparseArray can hold more, growing its sorted arrays as
     * keys are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is mapped to "_all", and ids 1 to 5 follow in alphabetical order of their names, from
      // "item" to "user".
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "login");
      sKeys.put(3, "mainModel");
      sKeys.put(4, "order");
      // This is the highest id in the table, so convertBrIdToString returns null for 6 and above.
      sKeys.put(5, "user");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id. Like InnerBrLookup, it is built
   * on the first use of sKeys, the first time getLayoutId is called with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 65 up to 128 buckets, which gives a resize
     * threshold of 96 at the default load factor of 0.75, so all 65 puts complete without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the exact string that the matching case in the helpers compares the root
      // view's tag with, so the two must be changed together. The value is the same R.layout id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_caretaker_add_0", com.solveria.fskclient.R.layout.activity_caretaker_add);
      sKeys.put("layout/activity_caretaker_health_detail_0", com.solveria.fskclient.R.layout.activity_caretaker_health_detail);
      sKeys.put("layout/activity_caretaker_list_0", com.solveria.fskclient.R.layout.activity_caretaker_list);
      sKeys.put("layout/activity_caretaker_order_detail_0", com.solveria.fskclient.R.layout.activity_caretaker_order_detail);
      sKeys.put("layout/activity_caretaker_order_detail_item_0", com.solveria.fskclient.R.layout.activity_caretaker_order_detail_item);
      sKeys.put("layout/activity_caretaker_order_evaluate_0", com.solveria.fskclient.R.layout.activity_caretaker_order_evaluate);
      sKeys.put("layout/activity_caretaker_order_evaluate_again_0", com.solveria.fskclient.R.layout.activity_caretaker_order_evaluate_again);
      sKeys.put("layout/activity_change_pwd_0", com.solveria.fskclient.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_feedback_0", com.solveria.fskclient.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_pwd_0", com.solveria.fskclient.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_health_daily_0", com.solveria.fskclient.R.layout.activity_health_daily);
      sKeys.put("layout/activity_home_care1_0", com.solveria.fskclient.R.layout.activity_home_care1);
      sKeys.put("layout/activity_home_care2_0", com.solveria.fskclient.R.layout.activity_home_care2);
      sKeys.put("layout/activity_home_care3_0", com.solveria.fskclient.R.layout.activity_home_care3);
      sKeys.put("layout/activity_home_detail_0", com.solveria.fskclient.R.layout.activity_home_detail);
      sKeys.put("layout/activity_input_edit_0", com.solveria.fskclient.R.layout.activity_input_edit);
      sKeys.put("layout/activity_login_0", com.solveria.fskclient.R.layout.activity_login);
      sKeys.put("layout/activity_lunch_0", com.solveria.fskclient.R.layout.activity_lunch);
      sKeys.put("layout/activity_main_0", com.solveria.fskclient.R.layout.activity_main);
      sKeys.put("layout/activity_me_address_0", com.solveria.fskclient.R.layout.activity_me_address);
      sKeys.put("layout/activity_me_basic_info_0", com.solveria.fskclient.R.layout.activity_me_basic_info);
      sKeys.put("layout/activity_message_list_0", com.solveria.fskclient.R.layout.activity_message_list);
      sKeys.put("layout/activity_my_edit_address_0", com.solveria.fskclient.R.layout.activity_my_edit_address);
      sKeys.put("layout/activity_order_list_0", com.solveria.fskclient.R.layout.activity_order_list);
      sKeys.put("layout/activity_setting_0", com.solveria.fskclient.R.layout.activity_setting);
      sKeys.put("layout/activity_sort_message_list_0", com.solveria.fskclient.R.layout.activity_sort_message_list);
      sKeys.put("layout/activity_suggest_0", com.solveria.fskclient.R.layout.activity_suggest);
      sKeys.put("layout/activity_vip_detail_0", com.solveria.fskclient.R.layout.activity_vip_detail);
      sKeys.put("layout/activity_vip_member_0", com.solveria.fskclient.R.layout.activity_vip_member);
      sKeys.put("layout/activity_vip_open_0", com.solveria.fskclient.R.layout.activity_vip_open);
      sKeys.put("layout/activity_vip_service_item_0", com.solveria.fskclient.R.layout.activity_vip_service_item);
      sKeys.put("layout/caretaker_list_item_0", com.solveria.fskclient.R.layout.caretaker_list_item);
      sKeys.put("layout/caretaker_order_list_item_0", com.solveria.fskclient.R.layout.caretaker_order_list_item);
      sKeys.put("layout/dialog_common_list_0", com.solveria.fskclient.R.layout.dialog_common_list);
      sKeys.put("layout/fragment_home_health_class_0", com.solveria.fskclient.R.layout.fragment_home_health_class);
      sKeys.put("layout/fragment_home_hot_0", com.solveria.fskclient.R.layout.fragment_home_hot);
      sKeys.put("layout/fragment_home_recommend_0", com.solveria.fskclient.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_home_servece_icon_0", com.solveria.fskclient.R.layout.fragment_home_servece_icon);
      sKeys.put("layout/fragment_home_staff_banner_0", com.solveria.fskclient.R.layout.fragment_home_staff_banner);
      sKeys.put("layout/fragment_home_video_0", com.solveria.fskclient.R.layout.fragment_home_video);
      sKeys.put("layout/fragment_me_main_0", com.solveria.fskclient.R.layout.fragment_me_main);
      sKeys.put("layout/fragment_recyclerview_health_class_0", com.solveria.fskclient.R.layout.fragment_recyclerview_health_class);
      sKeys.put("layout/home_care_input_0", com.solveria.fskclient.R.layout.home_care_input);
      sKeys.put("layout/home_care_multiple_choice_0", com.solveria.fskclient.R.layout.home_care_multiple_choice);
      sKeys.put("layout/home_care_select_0", com.solveria.fskclient.R.layout.home_care_select);
      sKeys.put("layout/home_care_single_choice_0", com.solveria.fskclient.R.layout.home_care_single_choice);
      sKeys.put("layout/home_layout_fragment_0", com.solveria.fskclient.R.layout.home_layout_fragment);
      sKeys.put("layout/home_layout_new_fragment_0", com.solveria.fskclient.R.layout.home_layout_new_fragment);
      sKeys.put("layout/main_act_layout_0", com.solveria.fskclient.R.layout.main_act_layout);
      sKeys.put("layout/main_item_0", com.solveria.fskclient.R.layout.main_item);
      sKeys.put("layout/mine_layout_fragment_0", com.solveria.fskclient.R.layout.mine_layout_fragment);
      sKeys.put("layout/msg_list_item_0", com.solveria.fskclient.R.layout.msg_list_item);
      sKeys.put("layout/msg_sort_list_item_0", com.solveria.fskclient.R.layout.msg_sort_list_item);
      sKeys.put("layout/my_address_list_item_0", com.solveria.fskclient.R.layout.my_address_list_item);
      sKeys.put("layout/order_base_frag_0", com.solveria.fskclient.R.layout.order_base_frag);
      sKeys.put("layout/order_cancel_act_0", com.solveria.fskclient.R.layout.order_cancel_act);
      sKeys.put("layout/order_detail_act_0", com.solveria.fskclient.R.layout.order_detail_act);
      sKeys.put("layout/order_detail_common_item_0", com.solveria.fskclient.R.layout.order_detail_common_item);
      sKeys.put("layout/order_detail_head_0", com.solveria.fskclient.R.layout.order_detail_head);
      sKeys.put("layout/order_detail_little_title_0", com.solveria.fskclient.R.layout.order_detail_little_title);
      sKeys.put("layout/order_list_act_0", com.solveria.fskclient.R.layout.order_list_act);
      sKeys.put("layout/order_list_item_0", com.solveria.fskclient.R.layout.order_list_item);
      sKeys.put("layout/order_refund_act_0", com.solveria.fskclient.R.layout.order_refund_act);
      sKeys.put("layout/order_refund_reason_item_0", com.solveria.fskclient.R.layout.order_refund_reason_item);
      // This is the last of the 65 tag entries, one per local number. getLayoutId returns 0 for
      // any tag missing from this list, even when its layout appears in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/suggest_list_item_0", com.solveria.fskclient.R.layout.suggest_list_item);
    }
  }
}
