/*
 * Describes a bet game with its break window, URLs and bundles of odds. Bundles group odds by
 * oppty ids: getGroup finds a bundle by id or by an OddItem's idGroup, and getBundleForVideo picks
 * the first bundle flagged for video. BundleVideoPosition turns percentage layout values into
 * fractions. isBreak and getBreakUrl use the current time to decide on and report the break.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;
import java.util.Date;

public class BetGame {
    public String name = "";
    public String code = "";
    public long id_league = -1;
    public int order = -1;
    public boolean cardBoxInVideo = true;
    public boolean oddBoxInVideo = true;
    public String startTimeText = "", finishTimeText = "", mBreakUrl = "", url = "",  resultsUrl = "", streamUrl = "";
    /**
     * -1 marks an unset time; isBreak can report a break only when both times pass Func.isNoEmpty.
     */
    public int startTimeInt = -1, finishTimeInt = -1;
    public boolean visible = true, enabled = true;
    public ArrayList<Bundle> bundles = new ArrayList<>();

    public BetGame() {

    }

    public BetGame(String name, String code, long id_league, int order, boolean cardBoxInVideo, boolean oddBoxInVideo, String startTimeText, int startTimeInt, String finishTimeText, int finishTimeInt, String mBreakUrl, boolean visible, boolean enabled, String url, String resultsUrl, String streamUrl, ArrayList<Bundle> bundles) {
        this.name = name;
        this.code = code;
        this.id_league = id_league;
        this.order = order;
        this.cardBoxInVideo = cardBoxInVideo;
        this.oddBoxInVideo = oddBoxInVideo;
        this.startTimeText = startTimeText;
        this.startTimeInt = startTimeInt;
        this.finishTimeText = finishTimeText;
        this.finishTimeInt = finishTimeInt;
        this.mBreakUrl = mBreakUrl;
        this.visible = visible;
        this.enabled = enabled;
        this.url = url;
        this.resultsUrl = resultsUrl;
        this.streamUrl = streamUrl;
        this.bundles = bundles;
    }

    /**
     * Linear search that returns the first bundle whose id equals the argument, or null when none
     * does.
     */
    public Bundle getGroup(String id) {
        for (Bundle bundle: bundles) {
            if (bundle.id.equals(id))
                return bundle;
        }

        return null;
    }

    /**
     * Returns the first bundle whose oppty array contains the item's idGroup, so when arrays
     * overlap the list order decides; returns null when none matches.
     */
    public Bundle getGroup(OddItem oi) {
        for (Bundle bundle: bundles) {
            if (bundle.isInGroup(oi))
                return bundle;
        }

        return null;
    }

    /**
     * The start and finish times bound the playing window. When start is below finish, the game is
     * on break before start or after finish. When start is above finish, the window wraps midnight
     * and the break lies strictly between finish and start. A time equal to either bound is never
     * a break.
     */
    public boolean isBreak(){
        if      (     Func.isNoEmpty(startTimeInt)
                &&    Func.isNoEmpty(finishTimeInt)
        ){

            long currentTime = DateTime.getCurrTimeInInt(new Date());

            if (startTimeInt < finishTimeInt){
                if ((currentTime < startTimeInt)
                        ||  (currentTime > finishTimeInt)
                ){
                    return true;
                }
            } else {
                if ((currentTime > finishTimeInt)
                        &&  (currentTime < startTimeInt)
                ){
                    return true;
                }
            }
        }

        return false;
    }

    public String getBreakUrl(){
        // Appends the current time in seconds as the actualServerTime query parameter.
        return mBreakUrl + "?actualServerTime=" + DateTime.getCurrTimeInSec();
    }

    public Bundle getBundleForVideo() {
        for(Bundle bundle:bundles){
            if (bundle.showVideo){
                return bundle;
            }
        }

        return null;
    }

    public static class Bundle {

        public boolean showVideo = false;
        public OddList oddItems = new OddList();
        public String name = "";
        public String id = "";
        public int order = -1;
        public ArrayList<BundleVideoPosition> bundleVideoPositions = new ArrayList<>();
        /**
         * Oppty group ids. The no-arg constructor leaves this unset, so it must be assigned before
         * isInGroup or getOpptyIndex is called.
         */
        public int[] oppty;

        public Bundle() {

        }


        public Bundle(boolean showVideo, OddList oddItems, String name, String id, int order, ArrayList<BundleVideoPosition> bundleVideoPositions, int[] oppty) {
            this.showVideo = showVideo;
            this.oddItems = oddItems;
            this.name = name;
            this.id = id;
            this.order = order;
            this.bundleVideoPositions = bundleVideoPositions;
            this.oppty = oppty;
        }

        boolean isInGroup(OddItem oi) {
            for (int o: oppty) {
                if (o == oi.idGroup)
                    return true;
            }
            return false;
        }

        /**
         * Returns the position of the item's idGroup in oppty. An id that is not present also
         * yields 0, the same result as a match at the first position.
         */
        public int getOpptyIndex(OddItem oi) {
            for (int i = 0; i < oppty.length; i++) {
                if (oppty[i] == oi.idGroup)
                    return i;
            }

            return 0;
        }

        public static class BundleVideoPosition {
            public double margin_percentage_left = -1;
            public double margin_percentage_top = -1;
            public double width_percentage = -1;
            public double height_percentag = -1;

            /**
             * Multiplier that turns a percentage into a fraction, so 25 becomes 0.25.
             */
            public static float TO_DECIMAL_CONVERT = 0.01f;

            public BundleVideoPosition() {

            }

            public BundleVideoPosition(double margin_percentage_left, double margin_percentage_top, double width_percentage, double height_percentage) {
                this.margin_percentage_left = margin_percentage_left;
                this.margin_percentage_top = margin_percentage_top;
                this.width_percentage = width_percentage;
                this.height_percentag = height_percentage;
            }

            /**
             * A value still at its -1 default comes out as -0.01.
             */
            public float getHorizontalMargin() {
                return (float) margin_percentage_left * TO_DECIMAL_CONVERT;
            }

            public float getVerticalMargin() {
                return (float) margin_percentage_top * TO_DECIMAL_CONVERT;
            }

            public float getWidth() {
                return (float) width_percentage * TO_DECIMAL_CONVERT;
            }

            public float getHeight() {
                return (float) height_percentag * TO_DECIMAL_CONVERT;
            }

        }
    }
}
