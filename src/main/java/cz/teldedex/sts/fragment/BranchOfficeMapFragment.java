/*
 * Shows branch offices as clustered pins on a map, with a detail dialog for a tapped pin. When
 * Google Play services are available, onCreateView adds a map fragment, requests the map, starts a
 * MapTask with this fragment and starts a poll that waits for the map; parsed office data arrives
 * through mapTaskFinishedWithJsonArray. refreshUI draws only once both dataLoaded and
 * mapFragmentLoaded are true. After that, camera moves rebuild a screen-sized grid of cells that
 * merges nearby offices into one marker, and tapping a single-office marker opens a dialog with
 * its address and opening hours.
 */
package cz.teldedex.sts.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.MapTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BranchOfficeMapFragment extends AppFragment implements ClusterManager.OnClusterItemClickListener<BranchOfficeMapFragment.BranchOffice>,
        GoogleMap.OnMyLocationChangeListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Positions inside each office's JSON array; the parser reads indices 1 to 8 only.
     */
    protected static final int ARRAY_OPENING_HOURS_INDEX = 8;
    protected static final int EXPECTED_ARRAY_LENGTH = 9;
    /**
     * Starting camera centre, shown at INITIAL_ZOOM_LEVEL until the first location fix moves it.
     */
    public static final double  INITIAL_LATITUDE = 52.3,
                                INITIAL_LONGITUDE = 19.5;
    protected static final int ARRAY_BRANCH_NUMBER_INDEX = 1;
    protected static final int ARRAY_CITY_INDEX = 2;
    protected static final int ARRAY_STREET_ADDRESS_INDEX = 3;
    protected static final int ARRAY_POSTCODE_INDEX = 4;
    protected static final int ARRAY_LONGITUDE_INDEX = 5;
    protected static final int ARRAY_LATITUDE_INDEX = 6;
    protected static final int ARRAY_NOTE_INDEX = 7;
    protected static final int ARRAY_REGULATION_INDEX = 9;
    public static final int INITIAL_ZOOM_LEVEL = 5;
    /**
     * Zoom used when the camera flies to the user's first reported location.
     */
    public static final int CLOSE_ZOOM = 14;

    /**
     * The map poll runs every HANDLER_TICK ms and stops once more than HANDLER_TIMEOUT ticks pass
     * without a map, which is 21 ticks or about 10.5 seconds.
     */
    public static final int HANDLER_TICK = 500;
    public static final int HANDLER_TIMEOUT = 20;
    HeaderHolder mHeader;


    @Override
    public int getLayerId() {
        return R.layout._new_branch_office_map_fragment;
    }

    @Override
    public void onCreateView() {
        mHeader = new HeaderHolder(this, contentView, false);

        mHeader.setIcon(R.drawable.ic_place_white_48);
        mHeader.setTitle(R.string.nearest_sts);
        mHeader.setDescript("");
        mHeader.setFavouriteButton(false);
        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        // Without Play services, no map is created and the library's error dialog is shown with
        // request code 10.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
        switch (resultCode) {
            case ConnectionResult.SUCCESS:
                // Map state is reset before each creation so an earlier map is not treated as
                // ready.
                mMap = null;
                mapFragmentLoaded = false;
                mapFragment = new SupportMapFragment();
                FragmentTransaction fragmentTransaction =
                        getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.branchesOfficeMap, mapFragment);
                fragmentTransaction.commit();
                // onMapReady only stores the map; listener setup waits for the polling runnable
                // started below.
                mapFragment.getMapAsync(this);
                new MapTask(this).execute();
                // Pending polls from an earlier view are dropped and the counter is reset, so the
                // new poll gets its full timeout.
                handler.removeCallbacksAndMessages(null);
                handlerTimeoutCnt = 0;
                handler.postDelayed(handlerRunnable, HANDLER_TICK);
                break;
            default:
                //Error
                GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 10).show();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // This is invoked once the map fragment has finished loading.
        mMap = map;
    }




    /**
     * Zoom and visible corners from the last grid rebuild, compared in onCameraChange to skip
     * small pans.
     */
    private Float mOldZoom;
    private LatLng oldSouthWest;
    private LatLng oldNorthEast;

    @Override
    public void onShowView() {
        super.onShowView();
        OldTrackTool.sendEvent("visit_nearest_sts");
        OldTrackTool.sendScreen("MA - Zak\u0142adka znajd\u017a najbli\u017cszy STS");
    }

    private void setupMap() {
        // The my-location layer, which feeds onMyLocationChange, is enabled only when fine
        // location permission is granted; the listeners are set either way.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.setOnMyLocationChangeListener(this);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnCameraChangeListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(INITIAL_LATITUDE, INITIAL_LONGITUDE), INITIAL_ZOOM_LEVEL)); //Pociatocny bod na mape
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private List<BranchOffice> branchOfficeList = new ArrayList<>();
    private boolean dataLoaded = false;
    /**
     * Draws only when both the office data and the map are ready. It is called from the data
     * callback, the map poll and camera changes, so whichever of the first two finishes last
     * triggers the first drawing.
     */
    public void refreshUI() {
        if(dataLoaded && mapFragmentLoaded) {
            inicializeClusterer();
            showPointsInMap();
        }
    }

    private MapPointClusterer mMapPointClusterer;

    /**
     * Builds a new grid over the current visible region, sized from the full display in pixels,
     * then puts each office into its cell; it returns without a grid when the fragment has no
     * activity.
     */
    private void inicializeClusterer() {
        Activity activity = getActivity();
        if(activity == null)
            return;
        VisibleRegion r = mMap.getProjection().getVisibleRegion();
        LatLng bNE = r.latLngBounds.northeast;
        LatLng bSW = r.latLngBounds.southwest;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        //noinspection ConstantConditions
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The first corner takes the south-west latitude and north-east longitude, and the second
        // takes the opposite pair. Inside the clusterer this makes the latitude step positive and
        // the longitude step negative, and offsets for offices inside the view still count up from
        // zero.
        mMapPointClusterer = new MapPointClusterer(width, height, new LatLng(bSW.latitude, bNE.longitude), new LatLng(bNE.latitude, bSW.longitude), getActivity());

        for (BranchOffice branchOffice : this.branchOfficeList) {
            mMapPointClusterer.addMapPoint(branchOffice);
        }
    }

    private void showPointsInMap() {
        // Clearing the map also drops the old marker-to-office links; they are rebuilt only for
        // single-office cells.
        mMap.clear();
        markerMap.clear();
        if(mMapPointClusterer != null) {
            mMapPointClusterer.showPointsInMap(mMap, markerMap);
        }

    }

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;


    @Override
    public boolean onClusterItemClick(BranchOffice cluster) {
        showBranchOfficeDialog(cluster);
        return true;
    }

    public void showBranchOfficeDialog(BranchOffice branchOffice) {
        Dialog branchOfficeDialog = new BranchOfficeDialog(getActivity(), branchOffice);
        branchOfficeDialog.show();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Every fix updates lastKnownUserPosition, but only the first one moves the camera.
        lastKnownUserPosition = new LatLng(location.getLatitude(), location.getLongitude());
        if(firstSettingOfposition) {
            firstSettingOfposition = false;
            animateCameraToPosition(lastKnownUserPosition);
        }
    }

    private LatLng lastKnownUserPosition;
    private boolean firstSettingOfposition = true;

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false leaves the map's default my-location button behaviour in place.
        return false;
    }

    protected void animateCameraToPosition(LatLng position) {
        // Animates over 2000 ms to CLOSE_ZOOM, with no completion callback.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, CLOSE_ZOOM), 2000, null);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The first camera event only records the baseline and draws.
        if(mOldZoom == null || oldNorthEast==null || oldSouthWest==null) {
            mOldZoom = cameraPosition.zoom;
            oldNorthEast = mMap.getProjection().getVisibleRegion().latLngBounds.northeast;
            oldSouthWest = mMap.getProjection().getVisibleRegion().latLngBounds.southwest;
            refreshUI();
            return;
        }
        // A zoom change under one level, with a target still near the old view, skips the rebuild;
        // for example, going from zoom 5.0 to 5.6 during a small pan keeps the current markers.
        if(Math.abs(mOldZoom - cameraPosition.zoom) < 1) {//pohyb bez z
            if(mapShouldntChangeTargetPosition(cameraPosition.target)) {
                return;
            }
        }
        // Otherwise the new zoom and corners become the baseline for the next comparison.
        mOldZoom = cameraPosition.zoom;
        oldNorthEast = mMap.getProjection().getVisibleRegion().latLngBounds.northeast;
        oldSouthWest = mMap.getProjection().getVisibleRegion().latLngBounds.southwest;
        refreshUI();
    }

    /**
     * Returns true when the target lies less than one full view span from both old corners on each
     * axis. For example, old corners at latitudes 50 and 52 and longitudes 18 and 22 give spans of
     * 2 and 4. Target (51, 20) is 1 away from each corner in latitude and 2 in longitude, so the
     * method returns true; target (53, 20) is 3 away from latitude 50, so it returns false.
     */
    private boolean mapShouldntChangeTargetPosition(LatLng target) {
        double marginVertival = Math.abs(oldNorthEast.longitude - oldSouthWest.longitude);
        double marginHorizontal = Math.abs(oldNorthEast.latitude - oldSouthWest.latitude);
        if(Math.abs(oldNorthEast.longitude - target.longitude)  < marginVertival &&
                Math.abs(oldSouthWest.longitude - target.longitude)  < marginVertival &&
                Math.abs(oldNorthEast.latitude - target.latitude)  < marginHorizontal &&
                Math.abs(oldSouthWest.latitude - target.latitude)  < marginHorizontal ) {
            return true;
        }
        return false;
    }

    private boolean mapFragmentLoaded = false;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only single-office markers are in markerMap, so a cluster marker opens no dialog;
        // returning false keeps the map's default marker click handling.
        BranchOffice branchOffice = markerMap.get(marker);
        if(branchOffice != null) {
            showBranchOfficeDialog(branchOffice);
        }
        return false;
    }


    /**
     * Maps each drawn single-office marker to its office; it is cleared and refilled on every
     * redraw.
     */
    private HashMap<Marker, BranchOffice> markerMap = new HashMap<>();

    /**
     * Rebuilds the office list from the response, then marks the data as loaded. A null array
     * returns early and leaves dataLoaded unchanged, while an empty array still sets it and draws
     * a map with no offices.
     */
    public void mapTaskFinishedWithJsonArray(JSONArray jsonArray) {
        if(jsonArray == null)
            return;
        branchOfficeList.clear();
        int length = jsonArray.length();
        for( int i = 0; i < length; i++) {
            JSONArray jsonFavourite = null;
            JSONObject jsonFavouriteObject = null;
            // Each entry is tried both as an array and as an object; whichever lookup fails leaves
            // its variable null.
            try {
                jsonFavourite = jsonArray.getJSONArray(i);
            } catch (Exception e) {
            }
            try {
                jsonFavouriteObject = jsonArray.getJSONObject(i);
            } catch (Exception e) {
            }
            if(jsonFavourite != null) {
                // A missing or non-convertible required field throws and silently drops the whole
                // entry.
                try {
                    BranchOffice temp = new BranchOffice();
                    temp.latitude = jsonFavourite.getDouble(ARRAY_LATITUDE_INDEX);
                    temp.longitude = jsonFavourite.getDouble(ARRAY_LONGITUDE_INDEX);
                    temp.name = jsonFavourite.getString(ARRAY_BRANCH_NUMBER_INDEX);
                    temp.city = jsonFavourite.getString(ARRAY_CITY_INDEX);
                    temp.street = jsonFavourite.getString(ARRAY_STREET_ADDRESS_INDEX);
                    temp.postcode = jsonFavourite.getString(ARRAY_POSTCODE_INDEX);
                    temp.note = jsonFavourite.getString(ARRAY_NOTE_INDEX);
                    JSONArray jsonArrayDayOpening = null;
                    try {
                        // Opening hours are optional: a missing or non-array value leaves the
                        // office with an empty list.
                        jsonArrayDayOpening = jsonFavourite.getJSONArray(ARRAY_OPENING_HOURS_INDEX);
                    } catch (Exception e) {

                    }
                    temp.openingTimesList = new ArrayList<>();
                    if(jsonArrayDayOpening != null) {
                        for(int j = 0; j < jsonArrayDayOpening.length(); j++) {
                            // A day entry lacking days or time_range is skipped on its own,
                            // without dropping the office.
                            try {
                                JSONObject day = jsonArrayDayOpening.getJSONObject(j);
                                String dayName = day.getString("days");
                                String timeRange = day.getString("time_range");
                                OpeningTime openingTime = new OpeningTime();
                                openingTime.dayName = dayName;
                                openingTime.timeRange = timeRange;
                                temp.openingTimesList.add(openingTime);
                            } catch (Exception e) {

                            }
                        }
                    }
                    // The list is cleared at the start of each call, so offices are not added
                    // twice.
                    branchOfficeList.add(temp);
                } catch (Exception e) {
                }
            } else if (jsonFavouriteObject != null) {
                // Object entries are only logged; offices are read only from array entries.
                Log.e("BranchOfficeMapFragment", "Branch office by mela byt array, ne json object");
            }
        }
        dataLoaded = true;
        refreshUI();
    }

    /**
     * One grid cell. It keeps its offices and running sums of their coordinates so the marker can
     * sit at their mean position.
     */
    static class MapSegment {
        List<BranchOffice> points = new ArrayList<>();
        LatLng northWest, southEast;
        double sumOfLatitude, sumOfLongitude;

        public MapSegment(LatLng northWest) {
            this.northWest = northWest;
        }

        void addPoint(BranchOffice point) {
            points.add(point);
            sumOfLatitude += point.getPosition().latitude;
            sumOfLongitude += point.getPosition().longitude;
        }

        public MarkerOptions getMarkersOptions(Context context) {
            // An empty cell produces no marker.
            if(points.size() == 0) {
                return null;
            }
            MarkerOptions o = new MarkerOptions();
            // For example, offices at (50, 18) and (52, 20) give a marker at (51, 19) with a
            // cluster icon showing 2.
            o.position(new LatLng( sumOfLatitude / points.size(),  sumOfLongitude / points.size() ));
            if(points.size() == 1) {
                o.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
            } else {
                o.icon(getIconForMany(points.size(), context));
            }
            return o;
        }

        protected BitmapDescriptor getIconForMany(int numberInSegment, Context context) {
            // Draws the count over the cluster pin bitmap at text size 15 px, centred horizontally
            // and shifted 5 px up from the vertical centre; a new bitmap is decoded and created
            // for each cluster marker.
            Bitmap bigMarker = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_map_pin_cluster);
            int height = bigMarker.getHeight();
            int width = bigMarker.getWidth();
            String markerText = numberInSegment + "";
            Bitmap inClubMarker = Bitmap.createBitmap(width + 0, height + 0, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(inClubMarker);
            canvas1.drawColor(context.getResources().getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);
            canvas1.drawBitmap(bigMarker, 0, 0,new Paint(Paint.ANTI_ALIAS_FLAG));
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(context.getResources().getColor(android.R.color.black));
            p.setTextSize(15f);
            Rect bounds = new Rect();
            p.getTextBounds(markerText, 0, markerText.length(), bounds);
            canvas1.drawText(markerText, width/2 - bounds.width()/2, height/2 + bounds.height()/2 - 5, p);
            return BitmapDescriptorFactory.fromBitmap(inClubMarker);
        }
    }

    /**
     * Splits the visible region into square cells of 70 dp and groups offices by cell; offices
     * that fall outside the grid are not drawn.
     */
    static class MapPointClusterer {
        MapSegment[][] mapSegmentList;
        int countOfVerticalMapSegments;
        int countOfhorizontalMapSegments;
        LatLng northWest, southEast;
        double latitudeStep, longitudeStep;
        int widtHeigthOfMapSegment = 70; //dp, converted to pixels in the constructor
        Context context;

        public MapPointClusterer(int width, int height, LatLng northWest, LatLng southEast, Context context) {
            this.context = context;
            // At density 2.0, 70 dp becomes 140 px, so a 1080 x 1920 display yields 7 columns and
            // 13 rows by integer division. A display narrower than one cell gives zero columns,
            // and addMapPoint then discards every office.
            widtHeigthOfMapSegment = convertDipToPixels(widtHeigthOfMapSegment, context);
            countOfhorizontalMapSegments = width / widtHeigthOfMapSegment;
            countOfVerticalMapSegments = height / widtHeigthOfMapSegment;
            mapSegmentList = new MapSegment[countOfVerticalMapSegments][countOfhorizontalMapSegments];
            this.northWest = northWest;
            this.southEast = southEast;
            latitudeStep = (southEast.latitude - northWest.latitude) / countOfVerticalMapSegments;
            longitudeStep = (southEast.longitude - northWest.longitude) / countOfhorizontalMapSegments;
            // Cells are indexed [row][column]: j walks rows by the latitude step and i walks
            // columns by the longitude step.
            for(int i = 0; i < countOfhorizontalMapSegments; i++) {
                for(int j = 0; j < countOfVerticalMapSegments; j++) {
                    LatLng segmentNorthWest = new LatLng(northWest.latitude + latitudeStep * j,  northWest.longitude + i * longitudeStep);
                    mapSegmentList[j][i] = new MapSegment(segmentNorthWest);
                }
            }
        }
        public static int convertDipToPixels(float valueInDp, Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Adding 0.5 before the int cast rounds to the nearest pixel.
            int px = (int) (valueInDp * (metrics.density) + 0.5f);
            return px;
        }
        void addMapPoint(BranchOffice point) {
            LatLng position = point.getPosition();
            // The cast truncates toward zero, so a point up to one step before the origin on
            // either axis gets offset 0 and lands in the first cell instead of being rejected.
            int offsetVertical = (int) ((position.latitude - northWest.latitude) / latitudeStep);
            int offsetHorizontal = (int) ((position.longitude - northWest.longitude) / longitudeStep);
            if(offsetHorizontal < 0 || offsetHorizontal >= countOfhorizontalMapSegments || offsetVertical < 0 || offsetVertical >= countOfVerticalMapSegments) {
                return;
            }
            mapSegmentList[offsetVertical][offsetHorizontal].addPoint(point);
        }

        /**
         * Adds one marker for each non-empty cell; only cells holding exactly one office are
         * recorded in markerMap for dialog lookup.
         */
        public void showPointsInMap(GoogleMap mMap, Map<Marker, BranchOffice> markerMap) {
            for(int i=0; i<mapSegmentList.length;i++) {
                for(int j=0; j<mapSegmentList[i].length;j++) {
                    MarkerOptions o = mapSegmentList[i][j].getMarkersOptions(context);
                    if(o != null) {
                        Marker m = mMap.addMarker(o);
                        if(mapSegmentList[i][j].points.size()==1) {
                            markerMap.put(m, mapSegmentList[i][j].points.get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * An office parsed from one JSON array entry; its ClusterItem title and snippet are empty.
     */
    static class BranchOffice implements ClusterItem {
        Double latitude, longitude;

        String name, city, street, postcode, note;
        List<OpeningTime> openingTimesList = new ArrayList<>();
        LatLng latLng;

        @Override
        public LatLng getPosition() {
            // The position is built once from latitude and longitude and then cached, so changing
            // those fields afterwards does not move it.
            if(latLng == null)
                latLng = new LatLng(latitude, longitude);
            return latLng;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getSnippet() {
            return "";
        }

        /** No own z-index: the clustering library stacks the offices in its default order. */
        @Override
        public Float getZIndex() {
            return null;
        }
    }

    static class OpeningTime {
        String dayName;
        String timeRange;
    }

    private Handler handler = new Handler();
    private int handlerTimeoutCnt = 0;

    /**
     * Polls for the map from onMapReady. Each tick counts up and clears pending posts, then
     * reposts itself while no map has arrived and the count is at most HANDLER_TIMEOUT; once the
     * map exists, it sets the map up and tries to draw.
     */
    private Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            handlerTimeoutCnt++;
            handler.removeCallbacksAndMessages(null);

            if(mMap == null) {
                if (handlerTimeoutCnt > HANDLER_TIMEOUT) {
                    return;
                }
                handler.postDelayed(handlerRunnable, HANDLER_TICK);
            } else {
                // Marking the map as loaded before refreshUI lets the draw go ahead if the data is
                // already parsed.
                mapFragmentLoaded = true;
                setupMap();
                refreshUI();
            }
        }
    };


    @Override
    public String getSectionName() {
        return "Branch Office Map";
    }

    /**
     * Dialog showing an office's name, address and opening hours; tapping outside it or on the OK
     * button closes it.
     */
    static class BranchOfficeDialog extends Dialog {

        private final BranchOffice branchOffice;
        ListView openingDaySListView;

        public BranchOfficeDialog(Context context, BranchOffice branchOffice) {
            super(context);
            this.branchOffice = branchOffice;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.branch_office_detail);
            setCanceledOnTouchOutside(true);
            openingDaySListView = (ListView) findViewById(R.id.branch_office_detail_listView);
            openingDaySListView.setDivider(null);
            TextView title = (TextView) findViewById(R.id.title);
            String branchOfficePrefix = context.getResources().getString(R.string.punkt);
            String branchOfficeName = branchOffice.name;
            // A null name shows just the prefix followed by a space.
            if(branchOfficeName == null) {
                branchOfficeName = "";
            }
            title.setText(branchOfficePrefix + " " + branchOfficeName);
            TextView street = (TextView) findViewById(R.id.street_txtView);
            street.setText(branchOffice.street);
            TextView city = (TextView) findViewById(R.id.city_txtView);
            city.setText(branchOffice.city);
            TextView postcode = (TextView) findViewById(R.id.postcode_txtView);
            postcode.setText(branchOffice.postcode);
            TextView txtView_OK = (TextView) findViewById(R.id.branch_office_button);

            UIHolder.setText(txtView_OK, R.string.ok);
            txtView_OK.setOnClickListener((View v) -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("BranchOfficeMapFragment_txtView");
                Func.closeDialog(BranchOfficeDialog.this);
            });

            openingDaySListView.setAdapter(new BaseAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A row is inflated only when no recycled view is given.
                    if (convertView == null)
                        convertView = getLayoutInflater().inflate(R.layout.branch_office_list_item, parent, false);
                    OpeningTime openingTime = (OpeningTime) getItem(position);
                    if (openingTime != null) {
                        ((TextView) convertView.findViewById(R.id.day_txtView)).setText(openingTime.dayName);
                        ((TextView) convertView.findViewById(R.id.opening_hours_1)).setText(openingTime.timeRange);
                    }
                    return convertView;
                }

                @Override
                public Object getItem(int position) {
                    // An out-of-range position returns null, and getView then leaves the row's
                    // text as it was.
                    if (position < 0 || position >= branchOffice.openingTimesList.size())
                        return null;
                    return getBranchOffice().openingTimesList.get(position);
                }

                BranchOffice getBranchOffice() {
                    return branchOffice;
                }

                @Override
                public int getCount() {
                    return branchOffice.openingTimesList.size();
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }
            });
        }
    }

}
