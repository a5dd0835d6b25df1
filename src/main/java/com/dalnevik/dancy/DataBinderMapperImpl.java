/*
 * Maps Android layout resource ids and view tags to the binding class for each of 47 layouts, so
 * the data binding runtime can build a binding object for an inflated view. A layout id is first
 * turned into a small local constant through a sparse lookup table, then a switch on that constant
 * checks the root view's tag and constructs the matching BindingImpl. Two nested holder classes
 * keep reverse tables, one from tag string back to layout id and one from binding field id to
 * field name; each is filled on its first use. Layout ids this mapper does not know give null or
 * 0, and collectDependencies names one further mapper from the base adapters library.
 */
package com.dalnevik.dancy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.databinding.ActivityAddStaffBindingImpl;
import com.dalnevik.dancy.databinding.ActivityRecyclerBindingImpl;
import com.dalnevik.dancy.databinding.ActivityRecyclerTitleBindingImpl;
import com.dalnevik.dancy.databinding.ActivityScanItBindingImpl;
import com.dalnevik.dancy.databinding.ActivitySearchBindingImpl;
import com.dalnevik.dancy.databinding.ActivitySystemLanguageBindingImpl;
import com.dalnevik.dancy.databinding.DialogLinkerManualBindingImpl;
import com.dalnevik.dancy.databinding.FragmentAuthorizeManageBindingImpl;
import com.dalnevik.dancy.databinding.FragmentBindingEmailBindingImpl;
import com.dalnevik.dancy.databinding.FragmentBluetoothDeviceBindingImpl;
import com.dalnevik.dancy.databinding.FragmentChangePasswordBindingImpl;
import com.dalnevik.dancy.databinding.FragmentDistributionNetworkBindingImpl;
import com.dalnevik.dancy.databinding.FragmentGroupManageDeviceBindingImpl;
import com.dalnevik.dancy.databinding.FragmentLinkerManualBindingImpl;
import com.dalnevik.dancy.databinding.FragmentLinkerModeBindingImpl;
import com.dalnevik.dancy.databinding.FragmentLinkerScheduleBindingImpl;
import com.dalnevik.dancy.databinding.FragmentLinkerWifiBindingImpl;
import com.dalnevik.dancy.databinding.FragmentRecordBindingImpl;
import com.dalnevik.dancy.databinding.FragmentSearchBluetoothBindingImpl;
import com.dalnevik.dancy.databinding.FragmentShiftBindingImpl;
import com.dalnevik.dancy.databinding.FragmentTimerListBindingImpl;
import com.dalnevik.dancy.databinding.FramenSignUpBindingImpl;
import com.dalnevik.dancy.databinding.FramentAddJobModeBindingImpl;
import com.dalnevik.dancy.databinding.FramentAddStaffBindingImpl;
import com.dalnevik.dancy.databinding.FramentAuthorizeBindingImpl;
import com.dalnevik.dancy.databinding.FramentBindingBindingImpl;
import com.dalnevik.dancy.databinding.FramentDeviceBasicInfoBindingImpl;
import com.dalnevik.dancy.databinding.FramentDeviceDetailsBindingImpl;
import com.dalnevik.dancy.databinding.FramentGroupDeviceBindingImpl;
import com.dalnevik.dancy.databinding.FramentLoginBindingImpl;
import com.dalnevik.dancy.databinding.FramentMainGroupBindingImpl;
import com.dalnevik.dancy.databinding.FramentMainMeBindingImpl;
import com.dalnevik.dancy.databinding.FramentMainStaffBindingImpl;
import com.dalnevik.dancy.databinding.FramentPersonalInfoBindingImpl;
import com.dalnevik.dancy.databinding.FramentRegionAreaBindingImpl;
import com.dalnevik.dancy.databinding.FramentTripartiteBindingImpl;
import com.dalnevik.dancy.databinding.ItemAuthorizeRecordBindingImpl;
import com.dalnevik.dancy.databinding.ItemDeviceTimerBindingImpl;
import com.dalnevik.dancy.databinding.ItemDeviceTypeBindingImpl;
import com.dalnevik.dancy.databinding.ItemGroupAddDeviceBindingImpl;
import com.dalnevik.dancy.databinding.ItemGroupDeviceBindingImpl;
import com.dalnevik.dancy.databinding.ItemGroupMoreBindingImpl;
import com.dalnevik.dancy.databinding.ItemMainGroupBindingImpl;
import com.dalnevik.dancy.databinding.ItemMessageBindingImpl;
import com.dalnevik.dancy.databinding.ItemRegionAreaBindingImpl;
import com.dalnevik.dancy.databinding.ItemStaffBindingImpl;
import com.dalnevik.dancy.databinding.ItemWorkingDayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here needs five matching pieces kept in step: an import, a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry
 * in InnerLayoutIdLookup; leaving one out makes that layout fall through to null, throw, or fail
 * to resolve its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 47 with no gaps and no zero, because zero is what the
   * lookup table returns for an absent key and getDataBinder reads any value above zero as "known
   * layout".
   */
  private static final int LAYOUT_ACTIVITYADDSTAFF = 1;

  private static final int LAYOUT_ACTIVITYRECYCLER = 2;

  private static final int LAYOUT_ACTIVITYRECYCLERTITLE = 3;

  private static final int LAYOUT_ACTIVITYSCANIT = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSYSTEMLANGUAGE = 6;

  private static final int LAYOUT_DIALOGLINKERMANUAL = 7;

  private static final int LAYOUT_FRAGMENTAUTHORIZEMANAGE = 8;

  private static final int LAYOUT_FRAGMENTBINDINGEMAIL = 9;

  private static final int LAYOUT_FRAGMENTBLUETOOTHDEVICE = 10;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTDISTRIBUTIONNETWORK = 12;

  private static final int LAYOUT_FRAGMENTGROUPMANAGEDEVICE = 13;

  private static final int LAYOUT_FRAGMENTLINKERMANUAL = 14;

  private static final int LAYOUT_FRAGMENTLINKERMODE = 15;

  private static final int LAYOUT_FRAGMENTLINKERSCHEDULE = 16;

  private static final int LAYOUT_FRAGMENTLINKERWIFI = 17;

  private static final int LAYOUT_FRAGMENTRECORD = 18;

  private static final int LAYOUT_FRAGMENTSEARCHBLUETOOTH = 19;

  private static final int LAYOUT_FRAGMENTSHIFT = 20;

  private static final int LAYOUT_FRAGMENTTIMERLIST = 21;

  private static final int LAYOUT_FRAMENSIGNUP = 22;

  private static final int LAYOUT_FRAMENTADDJOBMODE = 23;

  private static final int LAYOUT_FRAMENTADDSTAFF = 24;

  private static final int LAYOUT_FRAMENTAUTHORIZE = 25;

  private static final int LAYOUT_FRAMENTBINDING = 26;

  private static final int LAYOUT_FRAMENTDEVICEBASICINFO = 27;

  private static final int LAYOUT_FRAMENTDEVICEDETAILS = 28;

  private static final int LAYOUT_FRAMENTGROUPDEVICE = 29;

  private static final int LAYOUT_FRAMENTLOGIN = 30;

  private static final int LAYOUT_FRAMENTMAINGROUP = 31;

  private static final int LAYOUT_FRAMENTMAINME = 32;

  private static final int LAYOUT_FRAMENTMAINSTAFF = 33;

  private static final int LAYOUT_FRAMENTPERSONALINFO = 34;

  private static final int LAYOUT_FRAMENTREGIONAREA = 35;

  private static final int LAYOUT_FRAMENTTRIPARTITE = 36;

  private static final int LAYOUT_ITEMAUTHORIZERECORD = 37;

  private static final int LAYOUT_ITEMDEVICETIMER = 38;

  private static final int LAYOUT_ITEMDEVICETYPE = 39;

  private static final int LAYOUT_ITEMGROUPADDDEVICE = 40;

  private static final int LAYOUT_ITEMGROUPDEVICE = 41;

  private static final int LAYOUT_ITEMGROUPMORE = 42;

  private static final int LAYOUT_ITEMMAINGROUP = 43;

  private static final int LAYOUT_ITEMMESSAGE = 44;

  private static final int LAYOUT_ITEMREGIONAREA = 45;

  private static final int LAYOUT_ITEMSTAFF = 46;

  /**
   * The highest constant, 47, equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below, so the table never has to grow while the static block runs.
   */
  private static final int LAYOUT_ITEMWORKINGDAY = 47;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; SparseIntArray
   * keeps its keys sorted and looks them up by binary search, so the order of the puts below does
   * not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one resource id with its own constant; two resource ids sharing a constant
    // would send both layouts to the same switch case, and the tag check there would then throw
    // for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_staff, LAYOUT_ACTIVITYADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_title, LAYOUT_ACTIVITYRECYCLERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_it, LAYOUT_ACTIVITYSCANIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_language, LAYOUT_ACTIVITYSYSTEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_linker_manual, LAYOUT_DIALOGLINKERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorize_manage, LAYOUT_FRAGMENTAUTHORIZEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_email, LAYOUT_FRAGMENTBINDINGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_device, LAYOUT_FRAGMENTBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distribution_network, LAYOUT_FRAGMENTDISTRIBUTIONNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_manage_device, LAYOUT_FRAGMENTGROUPMANAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linker_manual, LAYOUT_FRAGMENTLINKERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linker_mode, LAYOUT_FRAGMENTLINKERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linker_schedule, LAYOUT_FRAGMENTLINKERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_linker_wifi, LAYOUT_FRAGMENTLINKERWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_bluetooth, LAYOUT_FRAGMENTSEARCHBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift, LAYOUT_FRAGMENTSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_list, LAYOUT_FRAGMENTTIMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framen_sign_up, LAYOUT_FRAMENSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_add_job_mode, LAYOUT_FRAMENTADDJOBMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_add_staff, LAYOUT_FRAMENTADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_authorize, LAYOUT_FRAMENTAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_binding, LAYOUT_FRAMENTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_device_basic_info, LAYOUT_FRAMENTDEVICEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_device_details, LAYOUT_FRAMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_group_device, LAYOUT_FRAMENTGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_login, LAYOUT_FRAMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_main_group, LAYOUT_FRAMENTMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_main_me, LAYOUT_FRAMENTMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_main_staff, LAYOUT_FRAMENTMAINSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_personal_info, LAYOUT_FRAMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_region_area, LAYOUT_FRAMENTREGIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_tripartite, LAYOUT_FRAMENTTRIPARTITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authorize_record, LAYOUT_ITEMAUTHORIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_timer, LAYOUT_ITEMDEVICETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_add_device, LAYOUT_ITEMGROUPADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_device, LAYOUT_ITEMGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_more, LAYOUT_ITEMGROUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_group, LAYOUT_ITEMMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_area, LAYOUT_ITEMREGIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_working_day, LAYOUT_ITEMWORKINGDAY);
  }

  /**
   * Builds the binding for a layout whose root is a single view. An unknown layoutId returns null,
   * so a caller can move on to other mappers; a known layoutId either returns a new binding or
   * throws, it never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is missing, which is how layouts from other modules
    // or layouts without bindings are told apart here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local constants; for 0 the method skips all tag checks and goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares against it, and only after
      // the layout is known to be ours, so foreign views without tags do not throw here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag
      // string, so this is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case matches the tag with "expected".equals(tag), which is false for any non-String
      // tag, so a tag of another type reaches the IllegalArgumentException rather than a
      // ClassCastException.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_add_staff the table gives 1, this case runs, and a root
        // tagged "layout/activity_add_staff_0" yields a new ActivityAddStaffBindingImpl built from
        // the given component and view.
        case  LAYOUT_ACTIVITYADDSTAFF: {
          if ("layout/activity_add_staff_0".equals(tag)) {
            return new ActivityAddStaffBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root tag differs, for example a view
          // inflated from one layout being passed with another layout's id; the message includes
          // the tag actually found to make the mismatch visible.
          throw new IllegalArgumentException("The tag for activity_add_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLER: {
          if ("layout/activity_recycler_0".equals(tag)) {
            return new ActivityRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERTITLE: {
          if ("layout/activity_recycler_title_0".equals(tag)) {
            return new ActivityRecyclerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANIT: {
          if ("layout/activity_scan_it_0".equals(tag)) {
            return new ActivityScanItBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_it is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMLANGUAGE: {
          if ("layout/activity_system_language_0".equals(tag)) {
            return new ActivitySystemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_language is invalid. Received: " + tag);
        }
        // The dialog, fragment and item layouts follow exactly the same shape as the activity
        // cases: one exact tag string, one constructor, and an exception for anything else.
        case  LAYOUT_DIALOGLINKERMANUAL: {
          if ("layout/dialog_linker_manual_0".equals(tag)) {
            return new DialogLinkerManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_linker_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZEMANAGE: {
          if ("layout/fragment_authorize_manage_0".equals(tag)) {
            return new FragmentAuthorizeManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorize_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDINGEMAIL: {
          if ("layout/fragment_binding_email_0".equals(tag)) {
            return new FragmentBindingEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binding_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHDEVICE: {
          if ("layout/fragment_bluetooth_device_0".equals(tag)) {
            return new FragmentBluetoothDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTIONNETWORK: {
          if ("layout/fragment_distribution_network_0".equals(tag)) {
            return new FragmentDistributionNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distribution_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPMANAGEDEVICE: {
          if ("layout/fragment_group_manage_device_0".equals(tag)) {
            return new FragmentGroupManageDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_manage_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKERMANUAL: {
          if ("layout/fragment_linker_manual_0".equals(tag)) {
            return new FragmentLinkerManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linker_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKERMODE: {
          if ("layout/fragment_linker_mode_0".equals(tag)) {
            return new FragmentLinkerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linker_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKERSCHEDULE: {
          if ("layout/fragment_linker_schedule_0".equals(tag)) {
            return new FragmentLinkerScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linker_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKERWIFI: {
          if ("layout/fragment_linker_wifi_0".equals(tag)) {
            return new FragmentLinkerWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linker_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBLUETOOTH: {
          if ("layout/fragment_search_bluetooth_0".equals(tag)) {
            return new FragmentSearchBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFT: {
          if ("layout/fragment_shift_0".equals(tag)) {
            return new FragmentShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMERLIST: {
          if ("layout/fragment_timer_list_0".equals(tag)) {
            return new FragmentTimerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer_list is invalid. Received: " + tag);
        }
        // The constant, layout name, tag and class here all use the spelling framen_sign_up and
        // FramenSignUp; the tag string must match the layout resource name exactly, so renaming
        // any one of them alone breaks the match.
        case  LAYOUT_FRAMENSIGNUP: {
          if ("layout/framen_sign_up_0".equals(tag)) {
            return new FramenSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framen_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTADDJOBMODE: {
          if ("layout/frament_add_job_mode_0".equals(tag)) {
            return new FramentAddJobModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_add_job_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTADDSTAFF: {
          if ("layout/frament_add_staff_0".equals(tag)) {
            return new FramentAddStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_add_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTAUTHORIZE: {
          if ("layout/frament_authorize_0".equals(tag)) {
            return new FramentAuthorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_authorize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTBINDING: {
          if ("layout/frament_binding_0".equals(tag)) {
            return new FramentBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDEVICEBASICINFO: {
          if ("layout/frament_device_basic_info_0".equals(tag)) {
            return new FramentDeviceBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_device_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTDEVICEDETAILS: {
          if ("layout/frament_device_details_0".equals(tag)) {
            return new FramentDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTGROUPDEVICE: {
          if ("layout/frament_group_device_0".equals(tag)) {
            return new FramentGroupDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_group_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTLOGIN: {
          if ("layout/frament_login_0".equals(tag)) {
            return new FramentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTMAINGROUP: {
          if ("layout/frament_main_group_0".equals(tag)) {
            return new FramentMainGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_main_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTMAINME: {
          if ("layout/frament_main_me_0".equals(tag)) {
            return new FramentMainMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_main_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTMAINSTAFF: {
          if ("layout/frament_main_staff_0".equals(tag)) {
            return new FramentMainStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_main_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTPERSONALINFO: {
          if ("layout/frament_personal_info_0".equals(tag)) {
            return new FramentPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTREGIONAREA: {
          if ("layout/frament_region_area_0".equals(tag)) {
            return new FramentRegionAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_region_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTTRIPARTITE: {
          if ("layout/frament_tripartite_0".equals(tag)) {
            return new FramentTripartiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_tripartite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHORIZERECORD: {
          if ("layout/item_authorize_record_0".equals(tag)) {
            return new ItemAuthorizeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_authorize_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETIMER: {
          if ("layout/item_device_timer_0".equals(tag)) {
            return new ItemDeviceTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETYPE: {
          if ("layout/item_device_type_0".equals(tag)) {
            return new ItemDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPADDDEVICE: {
          if ("layout/item_group_add_device_0".equals(tag)) {
            return new ItemGroupAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPDEVICE: {
          if ("layout/item_group_device_0".equals(tag)) {
            return new ItemGroupDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMORE: {
          if ("layout/item_group_more_0".equals(tag)) {
            return new ItemGroupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINGROUP: {
          if ("layout/item_main_group_0".equals(tag)) {
            return new ItemMainGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGIONAREA: {
          if ("layout/item_region_area_0".equals(tag)) {
            return new ItemRegionAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFF: {
          if ("layout/item_staff_0".equals(tag)) {
            return new ItemStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
        }
        // Last case; since the constants run 1 to 47 and each has a case, every positive value
        // from the lookup table lands in some case and none falls out of the switch.
        case  LAYOUT_ITEMWORKINGDAY: {
          if ("layout/item_working_day_0".equals(tag)) {
            return new ItemWorkingDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_working_day is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose inflation produced several root views. The same null-tag rule
   * applies, but none of the 47 layouts here has a case in this form, so it never builds a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource id to local constant translation as in the single-view method, with 0 again
    // meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and also for known layouts whose first view has a tag, since no
    // multi-root case follows the check.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, for example
   * "layout/item_staff_0" gives R.layout.item_staff. Returns 0 for a null tag or any tag not
   * listed, matching the "not found" value used by the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before touching InnerLayoutIdLookup, so a null tag neither queries the map nor
    // forces the holder class to load.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // map of 47 entries is only built once some caller actually asks for a layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers; the null test comes first because unboxing a missing entry
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding field id into its name using InnerBrLookup, for example 12 gives "staff"; an
   * id outside 0 to 16 gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what triggers filling its table, on the first call only.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers that the runtime should also consult for layouts and ids not
   * covered here; the returned list is a new ArrayList on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters library's own mapper is created fresh on every call and is the only
    // dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the field id table; keeping it in its own static class delays building the table
   * until convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 equals the number of ids put below, 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all", followed by the remaining names in alphabetical order with consecutive
      // ids; ids are looked up by number, so inserting a name means every id after it shifts by
      // one and any code holding the old numbers must change with it.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorize");
      sKeys.put(2, "click");
      sKeys.put(3, "compatible");
      sKeys.put(4, "device");
      sKeys.put(5, "enabled");
      sKeys.put(6, "group");
      sKeys.put(7, "imageShow");
      sKeys.put(8, "isCn");
      sKeys.put(9, "name");
      sKeys.put(10, "region");
      sKeys.put(11, "show");
      sKeys.put(12, "staff");
      sKeys.put(13, "text");
      sKeys.put(14, "time");
      sKeys.put(15, "user");
      // Highest id is 16; convertBrIdToString returns null for anything above it.
      sKeys.put(16, "wifi");
    }
  }

  /**
   * Holder for the tag string to layout id map used only by getLayoutId; like InnerBrLookup it is
   * filled by its static initializer on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 47 matches the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is the exact tag string the corresponding switch case in getDataBinder accepts,
      // and each value is the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId
      // followed by getDataBinder with that id reaches the case whose tag check passes.
      sKeys.put("layout/activity_add_staff_0", com.dalnevik.dancy.R.layout.activity_add_staff);
      sKeys.put("layout/activity_recycler_0", com.dalnevik.dancy.R.layout.activity_recycler);
      sKeys.put("layout/activity_recycler_title_0", com.dalnevik.dancy.R.layout.activity_recycler_title);
      sKeys.put("layout/activity_scan_it_0", com.dalnevik.dancy.R.layout.activity_scan_it);
      sKeys.put("layout/activity_search_0", com.dalnevik.dancy.R.layout.activity_search);
      sKeys.put("layout/activity_system_language_0", com.dalnevik.dancy.R.layout.activity_system_language);
      sKeys.put("layout/dialog_linker_manual_0", com.dalnevik.dancy.R.layout.dialog_linker_manual);
      sKeys.put("layout/fragment_authorize_manage_0", com.dalnevik.dancy.R.layout.fragment_authorize_manage);
      sKeys.put("layout/fragment_binding_email_0", com.dalnevik.dancy.R.layout.fragment_binding_email);
      sKeys.put("layout/fragment_bluetooth_device_0", com.dalnevik.dancy.R.layout.fragment_bluetooth_device);
      sKeys.put("layout/fragment_change_password_0", com.dalnevik.dancy.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_distribution_network_0", com.dalnevik.dancy.R.layout.fragment_distribution_network);
      sKeys.put("layout/fragment_group_manage_device_0", com.dalnevik.dancy.R.layout.fragment_group_manage_device);
      sKeys.put("layout/fragment_linker_manual_0", com.dalnevik.dancy.R.layout.fragment_linker_manual);
      sKeys.put("layout/fragment_linker_mode_0", com.dalnevik.dancy.R.layout.fragment_linker_mode);
      sKeys.put("layout/fragment_linker_schedule_0", com.dalnevik.dancy.R.layout.fragment_linker_schedule);
      sKeys.put("layout/fragment_linker_wifi_0", com.dalnevik.dancy.R.layout.fragment_linker_wifi);
      sKeys.put("layout/fragment_record_0", com.dalnevik.dancy.R.layout.fragment_record);
      sKeys.put("layout/fragment_search_bluetooth_0", com.dalnevik.dancy.R.layout.fragment_search_bluetooth);
      sKeys.put("layout/fragment_shift_0", com.dalnevik.dancy.R.layout.fragment_shift);
      sKeys.put("layout/fragment_timer_list_0", com.dalnevik.dancy.R.layout.fragment_timer_list);
      sKeys.put("layout/framen_sign_up_0", com.dalnevik.dancy.R.layout.framen_sign_up);
      sKeys.put("layout/frament_add_job_mode_0", com.dalnevik.dancy.R.layout.frament_add_job_mode);
      sKeys.put("layout/frament_add_staff_0", com.dalnevik.dancy.R.layout.frament_add_staff);
      sKeys.put("layout/frament_authorize_0", com.dalnevik.dancy.R.layout.frament_authorize);
      sKeys.put("layout/frament_binding_0", com.dalnevik.dancy.R.layout.frament_binding);
      sKeys.put("layout/frament_device_basic_info_0", com.dalnevik.dancy.R.layout.frament_device_basic_info);
      sKeys.put("layout/frament_device_details_0", com.dalnevik.dancy.R.layout.frament_device_details);
      sKeys.put("layout/frament_group_device_0", com.dalnevik.dancy.R.layout.frament_group_device);
      sKeys.put("layout/frament_login_0", com.dalnevik.dancy.R.layout.frament_login);
      sKeys.put("layout/frament_main_group_0", com.dalnevik.dancy.R.layout.frament_main_group);
      sKeys.put("layout/frament_main_me_0", com.dalnevik.dancy.R.layout.frament_main_me);
      sKeys.put("layout/frament_main_staff_0", com.dalnevik.dancy.R.layout.frament_main_staff);
      sKeys.put("layout/frament_personal_info_0", com.dalnevik.dancy.R.layout.frament_personal_info);
      sKeys.put("layout/frament_region_area_0", com.dalnevik.dancy.R.layout.frament_region_area);
      sKeys.put("layout/frament_tripartite_0", com.dalnevik.dancy.R.layout.frament_tripartite);
      sKeys.put("layout/item_authorize_record_0", com.dalnevik.dancy.R.layout.item_authorize_record);
      sKeys.put("layout/item_device_timer_0", com.dalnevik.dancy.R.layout.item_device_timer);
      sKeys.put("layout/item_device_type_0", com.dalnevik.dancy.R.layout.item_device_type);
      sKeys.put("layout/item_group_add_device_0", com.dalnevik.dancy.R.layout.item_group_add_device);
      sKeys.put("layout/item_group_device_0", com.dalnevik.dancy.R.layout.item_group_device);
      sKeys.put("layout/item_group_more_0", com.dalnevik.dancy.R.layout.item_group_more);
      sKeys.put("layout/item_main_group_0", com.dalnevik.dancy.R.layout.item_main_group);
      sKeys.put("layout/item_message_0", com.dalnevik.dancy.R.layout.item_message);
      sKeys.put("layout/item_region_area_0", com.dalnevik.dancy.R.layout.item_region_area);
      sKeys.put("layout/item_staff_0", com.dalnevik.dancy.R.layout.item_staff);
      // Last of 47 entries, one per layout constant; a layout added to the forward table without a
      // line here would still bind but getLayoutId would report 0 for its tag.
      sKeys.put("layout/item_working_day_0", com.dalnevik.dancy.R.layout.item_working_day);
    }
  }
}
