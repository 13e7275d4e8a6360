// Stand-in for Flutter's v1 add-to-app facade io.flutter.facade.Flutter: createFragment gives a support Fragment
// whose view is a FlutterView for the route.
package io.flutter.facade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.view.FlutterView;

public class Flutter {
    public static Fragment createFragment(String initialRoute) {
        RouteFragment fragment = new RouteFragment();
        Bundle args = new Bundle();
        args.putString("route", initialRoute);
        fragment.setArguments(args);
        return fragment;
    }

    public static class RouteFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FlutterView(getActivity(), getArguments().getString("route"));
        }
    }
}
