// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps): a Fragment
// whose view is a plain View standing for the map picture. Each view gets its own GoogleMap, and
// getMapAsync hands it to the callback on the main thread once the view is laid out.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private GoogleMap map;

  private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = new View(inflater.getContext());
    view.setBackgroundColor(0xffe8eaed);
    map = new GoogleMap(view);
    for (OnMapReadyCallback callback : pendingCallbacks) {
      post(view, callback);
    }
    pendingCallbacks.clear();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    map = null;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (map == null) {
      pendingCallbacks.add(callback);
    } else {
      post(getView(), callback);
    }
  }

  /**
   * View.post runs after the view is attached and laid out, like the library's later call; a map
   * whose view is gone by then is not handed out.
   */
  private void post(View view, OnMapReadyCallback callback) {
    GoogleMap readyMap = map;
    view.post(() -> {
      if (map == readyMap) {
        callback.onMapReady(readyMap);
      }
    });
  }
}
