/*
 * Builds a view-type-0 section header from a match, titled "region, league". The id is computed
 * from that title plus the sport code, with "_F" appended for favourite matches, so a league's
 * favourite and normal sections get different ids. sportItem is the match's sport only when
 * onlySport is true. For esport matches it is always the shared StsTool.eSport object, whose
 * region list gains the match's region.
 */
package cz.teldedex.sts.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.tool.StsTool;

public class SportSectionItem extends EntityItem {
    public SportItem sportItem = null;
    public RegionItem esportRegion = new RegionItem();

    public SportSectionItem(MatchItem match) {
        this(match, false);
    }

    public SportSectionItem(MatchItem match, boolean onlySport) {
        viewType = 0;
        name = match.league.region.name + ", " + match.league.name;

        String nameId = name + ", " + match.getSport().code;
        if (match.isFavourite())
            nameId += "_F";
        id = Convert.stringToId(nameId);
        sportItem = onlySport ? match.getSport() : null;

        if (match.isEsport()) {
            sportItem = StsTool.eSport;
            esportRegion = match.league.region;
            sportItem.regions.add(match.league.region);
        }
    }
}
