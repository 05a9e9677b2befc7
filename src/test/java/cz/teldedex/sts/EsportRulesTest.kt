package cz.teldedex.sts

import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules App 3.0's live offer groups esports by (Sport.create, Region.create): a match is an esport by its
 * region code "esport" or by its game's sport code; an esport region is named after its game and sorts by its order.
 */
class EsportRulesTest {
    @Test fun esportByRegionCodeOrGameCode() {
        assertTrue(Sport.create("League of Legends", "league_of_legends", "esport", 4, 251).isEsport)
        assertTrue(Sport.create("Dota", "dota", null, 4, 251).isEsport) // a game's code alone
        assertFalse(Sport.create("StarCraft 2", "starcraft_2", null, 4, 251).isEsport) // a game outside the list needs the region code
        assertFalse(Sport.create("Tenis", "tenis", "atp", 2, 2).isEsport)
    }

    @Test fun esportRegionNamedAndOrderedByItsGame() {
        val game = Sport.create("Dota 2", "dota2", "esport", 7, 251)
        val region = Region.create(game, null, "Liga", "ignored", 1, null)!!
        assertEquals("dota_2", region.code) // a game's spellings come to one region code
        assertEquals("Dota 2", region.sportName)
        assertEquals(7, region.order)
        val atp = Region.create(Sport.create("Tenis", "tenis", "atp", 2, 2), "atp", "ATP", null, 3, null)!!
        assertEquals(3, atp.order)
        assertNull(Region.create(game, "esport", null, null, 1, null)) // no name, no region
    }
}
