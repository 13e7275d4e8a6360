/*
 * Builds a three-wheel province, city and area picker dialog whose lists all come from
 * doCityLists, each level fetched by the id of the entry above it. showCitySelect loads the top
 * level into provinces and only then builds the dialog view, because the province adapter copies
 * names when it is created. Turning the province wheel calls updateCities, whose response refills
 * cities and then chains to updatecCities for the areas of the first city. The three lists are
 * shared fields that the confirm button reads by the wheels' current indices, and cityRequestSeq
 * lets only the newest city response apply.
 */
package com.fendarix.app.app.fragment.address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.CityListsRequest;
import com.solrara.api.response.CityListsResponse;
import com.solrara.api.table.CityTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.fendarix.app.tframework.view.iosdialog.widget.MyAlertDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ThreeCityListView {


    /**
     * Entries behind the province, city and area wheels, in wheel order; index n on a wheel is
     * element n of its list.
     */
    ArrayList<CityTable> provinces = new ArrayList<CityTable>();
    ArrayList<CityTable> cities = new ArrayList<CityTable>();
    ArrayList<CityTable> areas = new ArrayList<CityTable>();
    /**
     * 三个滚动轮
     */
    WheelView country, cityW, ccity;
    public String selectedValue;
    /**
     * Names chosen at the last confirm; scity and area become empty strings when their list was
     * empty at that moment.
     */
    public String area;
    public String scity;
    public String province;
    /**
     * Notified on confirm if set; may stay null, in which case only city_text is updated.
     */
    IOnConfirmClickListener mIOnConfirmClickListener;
    Activity context;
    ApiClient apiClient;
    /**
     * Receives the three names joined with no separator when the user confirms.
     */
    TextView city_text;
    /**
     * Counter for city requests; each updateCities call takes the next value, and a response whose
     * value no longer matches is ignored.
     */
    private int cityRequestSeq = 0;

    public ThreeCityListView(Activity context, ApiClient apiClient, TextView city_text) {
        this.context = context;
        this.apiClient = apiClient;
        this.city_text = city_text;
    }

    /**
     * Stops a second tap from opening another dialog while loading. It is cleared once the dialog
     * has been shown, or when the user backs out of the loading spinner.
     */
    boolean isshow = false;

    /**
     * 显示选择地址的dialog
     */
    public void showCitySelect() {
        if (isshow) {
            return;
        }
        // Set before any request starts, so a second tap during loading returns at once.
        isshow = true;
        final MyProgressDialog myProgressDialog = new MyProgressDialog(context, "加载中");
        // A failed request reaches neither listener below, so the spinner stays until backed out
        // of, and the picker may then be asked for again.
        myProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isshow = false;
            }
        });
        myProgressDialog.show();
        CityListsRequest request = CityListsRequest.getInstance();
        // The top-level list is requested with pid "0" and a page size of 1000.
        request.pid = "0";
        request.pageParams = new PageParamsData();
        request.pageParams.perPage = "1000";
        apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                // Only after the first request succeeds is a second pid "0" request made, and only
                // that response fills provinces.
                CityListsRequest request = CityListsRequest.getInstance();
                request.pid = "0";
                apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject json) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // Cleared before adding so reopening the picker does not append a second
                        // copy of the provinces.
                        provinces.clear();
                        CityListsResponse response = CityListsResponse.getInstance().fromJson(json);
                        provinces.addAll(response.data.list);

                        // Must run after provinces is filled: CountryAdapter copies the names in
                        // its constructor, and updateCities reads provinces.get(0).
                        View view = getSelectRegionDialog();
                        MyAlertDialog regionDialog = new MyAlertDialog(context)
                                .builder().setTitle("选择城市")
                                .setView(view)
                                .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StringBuffer fullName = new StringBuffer();
                                        // Reads each wheel's current index into its list; for
                                        // example indices 2, 0, 1 pick provinces[2], cities[0] and
                                        // areas[1].
                                        province = provinces.get(country.getCurrentItem()).name;
                                        fullName.append(provinces.get(country.getCurrentItem()).name);
                                        fullName.append(" ");

                                        // The city and area lists can be empty while their
                                        // responses are still pending, so each level is read only
                                        // when it has entries.
                                        if (cities.size() != 0) {
                                            scity = cities.get(cityW.getCurrentItem()).name;
                                            fullName.append(cities.get(cityW.getCurrentItem()).name);
                                            fullName.append(" ");
                                        } else {
                                            scity = "";
                                        }
                                        if (areas.size() != 0) {
                                            area = areas.get(ccity.getCurrentItem()).name;
                                            fullName.append(areas.get(ccity.getCurrentItem()).name);
                                        } else area = "";

                                        // city_text gets the names run together, while fullName
                                        // keeps spaces; for "A", "B", "C" the text is "ABC" and
                                        // fullName is "A B C".
                                        city_text.setText(province + scity + area);
                                        if (mIOnConfirmClickListener != null) {
                                            mIOnConfirmClickListener.setOnConfirmClickListener(province, scity, area, fullName.toString());
                                        }
                                    }
                                });
                        regionDialog.show();
                        // Cleared only once the dialog is on screen, so the picker can be opened
                        // again afterwards.
                        isshow = false;
                    }
                });
            }
        });

    }

    /**
     * Province wheel adapter holding a snapshot of province names taken at construction; later
     * changes to provinces are not reflected.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {
        // Countries names
        private String countries[];

        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, 0);
            setItemTextResource(R.id.wheelcity_country_name);

            countries = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                countries[i] = provinces.get(i).name;
            }
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }
    }

    /**
     * Inflates the picker layout and wires the three wheels, each showing three rows, so that a
     * province change reloads cities and a city change reloads areas.
     */
    private View getSelectRegionDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.wheelcity_cities_layout, null);
        country = (WheelView) view.findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        CountryAdapter adapter = new CountryAdapter(context);
        adapter.setTextColor(context.getResources().getColor(R.color.bg_Main4));

        country.setViewAdapter(adapter);

        cityW = (WheelView) view.findViewById(R.id.wheelcity_city);
        cityW.setVisibleItems(3);

        // Starts loading the cities of the first province before the user moves any wheel.
        updateCities(cityW, 0);

        ccity = (WheelView) view.findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(3);

        country.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities(cityW, newValue);
            }
        });

        cityW.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updatecCities(ccity, newValue);
            }
        });

        ccity.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });


        country.setCurrentItem(0);
        cityW.setCurrentItem(1);
        ccity.setCurrentItem(1);

        return view;
    }

    /**
     * Updates the city wheel
     */
    private void updateCities(final WheelView cityW, int index) {
        CityListsRequest request = CityListsRequest.getInstance();
        request.pid = provinces.get(index).id;
        // Taking the value before the call lets the callback compare it later; after two quick
        // province changes, seq 1's response arrives when the counter is 2 and is dropped.
        final int seq = ++cityRequestSeq;

        apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (seq != cityRequestSeq) {
                    return;
                }
                // Areas are cleared as well so the confirm button cannot pair the new cities with
                // areas of a city from the previous province.
                cities.clear();
                areas.clear();
                CityListsResponse response = CityListsResponse.getInstance().fromJson(json);
                cities.addAll(response.data.list);
                String str[] = new String[cities.size()];
                for (int i = 0; i < cities.size(); i++) {
                    str[i] = cities.get(i).name;
                }
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, str);
                adapter.setTextSize(18);
                adapter.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                cityW.setViewAdapter(adapter);
                // The city wheel returns to its first row, and the areas of that first city are
                // then loaded.
                cityW.setCurrentItem(0);
                updatecCities(ccity, 0);
            }
        });
    }

    private void updatecCities(final WheelView ccity, int index) {
        // Emptied before the request so a confirm while it is pending records an empty area
        // instead of the previous city's areas.
        areas.clear();
        CityListsRequest request = CityListsRequest.getInstance();
        request.pid = cities.get(index).id;
        apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                // Cleared again in the callback so the response replaces the list rather than
                // appending to it.
                areas.clear();
                CityListsResponse response = CityListsResponse.getInstance().fromJson(json);
                areas.addAll(response.data.list);
                String[] areasStr = new String[areas.size()];
                for (int i = 0; i < areas.size(); i++) {
                    areasStr[i] = areas.get(i).name;
                }
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, areasStr);
                adapter.setTextSize(18);
                adapter.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                ccity.setViewAdapter(adapter);
                ccity.setCurrentItem(0);
            }
        });
    }


    public void setmIOnConfirmClickListener(IOnConfirmClickListener mIOnConfirmClickListener) {
        this.mIOnConfirmClickListener = mIOnConfirmClickListener;
    }
    public interface IOnConfirmClickListener {
        void setOnConfirmClickListener(String province, String scity, String area, String fullName);
    }
}
