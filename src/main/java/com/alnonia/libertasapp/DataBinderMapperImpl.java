/*
 * Connects the app's 22 layout resources to their data binding classes and to the tag strings on
 * their root views. getDataBinder first turns a resource id into a small internal id from 1 to 22
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that same
 * layout before it builds the matching binding. getLayoutId goes the other way, from a tag string
 * back to a resource id through InnerLayoutIdLookup, and convertBrIdToString answers from a fixed
 * table of four property names. All tables are static, filled once in static initializers and only
 * read afterwards.
 */
package com.alnonia.libertasapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.databinding.ActivityMainBindingImpl;
import com.alnonia.libertasapp.databinding.BusLineItemBindingImpl;
import com.alnonia.libertasapp.databinding.BusStationDetailBottomSheetBindingImpl;
import com.alnonia.libertasapp.databinding.BusStationItemBindingImpl;
import com.alnonia.libertasapp.databinding.DirectionStepBusItemBindingImpl;
import com.alnonia.libertasapp.databinding.DirectionStepFooterBindingImpl;
import com.alnonia.libertasapp.databinding.DirectionStepHeaderBindingImpl;
import com.alnonia.libertasapp.databinding.DirectionStepTransferItemBindingImpl;
import com.alnonia.libertasapp.databinding.DirectionStepWalkingItemBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentAddressSearchBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentBusLiveLocationBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentDirectionsBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentLineDetailBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentLinesBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentLocationPickerBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentSettingsBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentStationsBindingImpl;
import com.alnonia.libertasapp.databinding.FragmentTimetableBindingImpl;
import com.alnonia.libertasapp.databinding.NoUpcomingArrivalsBannerBindingImpl;
import com.alnonia.libertasapp.databinding.PlaceItemBindingImpl;
import com.alnonia.libertasapp.databinding.TimetableItemBindingImpl;
import com.alnonia.libertasapp.databinding.UpcomingBusLineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only static tables, so any two instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and not 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as meaning the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BUSLINEITEM = 2;

  private static final int LAYOUT_BUSSTATIONDETAILBOTTOMSHEET = 3;

  private static final int LAYOUT_BUSSTATIONITEM = 4;

  private static final int LAYOUT_DIRECTIONSTEPBUSITEM = 5;

  private static final int LAYOUT_DIRECTIONSTEPFOOTER = 6;

  private static final int LAYOUT_DIRECTIONSTEPHEADER = 7;

  private static final int LAYOUT_DIRECTIONSTEPTRANSFERITEM = 8;

  private static final int LAYOUT_DIRECTIONSTEPWALKINGITEM = 9;

  private static final int LAYOUT_FRAGMENTADDRESSSEARCH = 10;

  private static final int LAYOUT_FRAGMENTBUSLIVELOCATION = 11;

  private static final int LAYOUT_FRAGMENTDIRECTIONS = 12;

  private static final int LAYOUT_FRAGMENTLINEDETAIL = 13;

  private static final int LAYOUT_FRAGMENTLINES = 14;

  private static final int LAYOUT_FRAGMENTLOCATIONPICKER = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSTATIONS = 17;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 18;

  private static final int LAYOUT_NOUPCOMINGARRIVALSBANNER = 19;

  private static final int LAYOUT_PLACEITEM = 20;

  private static final int LAYOUT_TIMETABLEITEM = 21;

  /**
   * The highest internal id equals the number of layouts, 22. Adding a layout needs a new
   * constant, a put in both lookup tables and a new case in getDataBinder, or that layout falls
   * through to null.
   */
  private static final int LAYOUT_UPCOMINGBUSLINEITEM = 22;

  /**
   * Keyed by R.layout resource id, valued by the internal constants above; the capacity of 22 only
   * presizes storage and does not cap the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // The order of these puts does not matter because SparseIntArray keeps its keys sorted; what
    // matters is that each internal constant is paired with exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.bus_line_item, LAYOUT_BUSLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.bus_station_detail_bottom_sheet, LAYOUT_BUSSTATIONDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.bus_station_item, LAYOUT_BUSSTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.direction_step_bus_item, LAYOUT_DIRECTIONSTEPBUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.direction_step_footer, LAYOUT_DIRECTIONSTEPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.direction_step_header, LAYOUT_DIRECTIONSTEPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.direction_step_transfer_item, LAYOUT_DIRECTIONSTEPTRANSFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.direction_step_walking_item, LAYOUT_DIRECTIONSTEPWALKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_address_search, LAYOUT_FRAGMENTADDRESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_bus_live_location, LAYOUT_FRAGMENTBUSLIVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_directions, LAYOUT_FRAGMENTDIRECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_line_detail, LAYOUT_FRAGMENTLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_lines, LAYOUT_FRAGMENTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_location_picker, LAYOUT_FRAGMENTLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_stations, LAYOUT_FRAGMENTSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.no_upcoming_arrivals_banner, LAYOUT_NOUPCOMINGARRIVALSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.place_item, LAYOUT_PLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.timetable_item, LAYOUT_TIMETABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnonia.libertasapp.R.layout.upcoming_bus_line_item, LAYOUT_UPCOMINGBUSLINEITEM);
  }

  /**
   * Returns a binding built on the root view of one of the 22 layouts, or null when layoutId is
   * not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as SparseIntArray's default 0. For example,
    // R.layout.place_item yields 20, so the switch reaches LAYOUT_PLACEITEM.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so an untagged view
      // passed with an unknown layout id still returns null without throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException used for a wrong tag
        // below, so a caller that catches only the latter will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. The tag must equal "layout/<name>_0" exactly, and on a
      // match the binding is built on this view; otherwise an IllegalArgumentException reports the
      // tag received. A tag for a different layout, such as "layout/timetable_item_0" on a view
      // requested as place_item, is rejected rather than bound to the other class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The comparison calls equals on the string literal, so a tag that is not a String
          // simply fails to match and reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSLINEITEM: {
          if ("layout/bus_line_item_0".equals(tag)) {
            return new BusLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSSTATIONDETAILBOTTOMSHEET: {
          if ("layout/bus_station_detail_bottom_sheet_0".equals(tag)) {
            return new BusStationDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_station_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSSTATIONITEM: {
          if ("layout/bus_station_item_0".equals(tag)) {
            return new BusStationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_station_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONSTEPBUSITEM: {
          if ("layout/direction_step_bus_item_0".equals(tag)) {
            return new DirectionStepBusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_step_bus_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONSTEPFOOTER: {
          if ("layout/direction_step_footer_0".equals(tag)) {
            return new DirectionStepFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_step_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONSTEPHEADER: {
          if ("layout/direction_step_header_0".equals(tag)) {
            return new DirectionStepHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_step_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONSTEPTRANSFERITEM: {
          if ("layout/direction_step_transfer_item_0".equals(tag)) {
            return new DirectionStepTransferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_step_transfer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONSTEPWALKINGITEM: {
          if ("layout/direction_step_walking_item_0".equals(tag)) {
            return new DirectionStepWalkingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_step_walking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSSEARCH: {
          if ("layout/fragment_address_search_0".equals(tag)) {
            return new FragmentAddressSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSLIVELOCATION: {
          if ("layout/fragment_bus_live_location_0".equals(tag)) {
            return new FragmentBusLiveLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_live_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTIONS: {
          if ("layout/fragment_directions_0".equals(tag)) {
            return new FragmentDirectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEDETAIL: {
          if ("layout/fragment_line_detail_0".equals(tag)) {
            return new FragmentLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINES: {
          if ("layout/fragment_lines_0".equals(tag)) {
            return new FragmentLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONPICKER: {
          if ("layout/fragment_location_picker_0".equals(tag)) {
            return new FragmentLocationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONS: {
          if ("layout/fragment_stations_0".equals(tag)) {
            return new FragmentStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_timetable_0".equals(tag)) {
            return new FragmentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_NOUPCOMINGARRIVALSBANNER: {
          if ("layout/no_upcoming_arrivals_banner_0".equals(tag)) {
            return new NoUpcomingArrivalsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_upcoming_arrivals_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEITEM: {
          if ("layout/place_item_0".equals(tag)) {
            return new PlaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMETABLEITEM: {
          if ("layout/timetable_item_0".equals(tag)) {
            return new TimetableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timetable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPCOMINGBUSLINEITEM: {
          if ("layout/upcoming_bus_line_item_0".equals(tag)) {
            return new UpcomingBusLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_bus_line_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case in the switch either returns or
    // throws, and a positive lookup value is always one of the 22 case constants.
    return null;
  }

  /**
   * Accepts several root views for one layout. A null or empty array returns null before any
   * lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and a missing tag throws. No
    // binding is built on this path, so it otherwise falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverses the binding lookup, turning a tag such as "layout/place_item_0" into
   * R.layout.place_item. A null or unrecognized tag gives 0, the same "no layout" value used by
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found, so a missing key returns 0 instead of raising a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a binding property id in InnerBrLookup. Any id other than 0 to
   * 3 returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new instance of the library's base
   * adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes run their static initializers on first use, so these tables are filled
   * only when getLayoutId or convertBrIdToString first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The keys run from 0 to 3 with no gaps, so the capacity of 4 given above fits them exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isVisible");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Its keys must stay identical to the strings getDataBinder compares against. If a tag is edited
   * in one place and not the other, getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the layout name with a "layout/" prefix and an "_0" suffix, mapped to the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      sKeys.put("layout/activity_main_0", com.alnonia.libertasapp.R.layout.activity_main);
      sKeys.put("layout/bus_line_item_0", com.alnonia.libertasapp.R.layout.bus_line_item);
      sKeys.put("layout/bus_station_detail_bottom_sheet_0", com.alnonia.libertasapp.R.layout.bus_station_detail_bottom_sheet);
      sKeys.put("layout/bus_station_item_0", com.alnonia.libertasapp.R.layout.bus_station_item);
      sKeys.put("layout/direction_step_bus_item_0", com.alnonia.libertasapp.R.layout.direction_step_bus_item);
      sKeys.put("layout/direction_step_footer_0", com.alnonia.libertasapp.R.layout.direction_step_footer);
      sKeys.put("layout/direction_step_header_0", com.alnonia.libertasapp.R.layout.direction_step_header);
      sKeys.put("layout/direction_step_transfer_item_0", com.alnonia.libertasapp.R.layout.direction_step_transfer_item);
      sKeys.put("layout/direction_step_walking_item_0", com.alnonia.libertasapp.R.layout.direction_step_walking_item);
      sKeys.put("layout/fragment_address_search_0", com.alnonia.libertasapp.R.layout.fragment_address_search);
      sKeys.put("layout/fragment_bus_live_location_0", com.alnonia.libertasapp.R.layout.fragment_bus_live_location);
      sKeys.put("layout/fragment_directions_0", com.alnonia.libertasapp.R.layout.fragment_directions);
      sKeys.put("layout/fragment_line_detail_0", com.alnonia.libertasapp.R.layout.fragment_line_detail);
      sKeys.put("layout/fragment_lines_0", com.alnonia.libertasapp.R.layout.fragment_lines);
      sKeys.put("layout/fragment_location_picker_0", com.alnonia.libertasapp.R.layout.fragment_location_picker);
      sKeys.put("layout/fragment_settings_0", com.alnonia.libertasapp.R.layout.fragment_settings);
      sKeys.put("layout/fragment_stations_0", com.alnonia.libertasapp.R.layout.fragment_stations);
      sKeys.put("layout/fragment_timetable_0", com.alnonia.libertasapp.R.layout.fragment_timetable);
      sKeys.put("layout/no_upcoming_arrivals_banner_0", com.alnonia.libertasapp.R.layout.no_upcoming_arrivals_banner);
      sKeys.put("layout/place_item_0", com.alnonia.libertasapp.R.layout.place_item);
      sKeys.put("layout/timetable_item_0", com.alnonia.libertasapp.R.layout.timetable_item);
      sKeys.put("layout/upcoming_bus_line_item_0", com.alnonia.libertasapp.R.layout.upcoming_bus_line_item);
    }
  }
}
