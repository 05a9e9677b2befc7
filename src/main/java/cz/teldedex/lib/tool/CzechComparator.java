/*
 * Orders strings with a RuleBasedCollator built from a custom rule string. The rules put the space
 * first, then letters, with Č, CH, Ř, Š and Ž as separate letters after their base, then digits,
 * then punctuation and symbols. get() hands out one lazily created shared instance, while the
 * public constructor still allows separate ones. compare() treats empty input as "", trims both
 * sides and falls back to case-insensitive String comparison when the collator could not be built.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

public class CzechComparator implements Comparator<String> {

    private static CzechComparator mSelf;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static CzechComparator get() {
        if (mSelf == null) mSelf = new CzechComparator();
        return mSelf;
    }

    /**
     * In collator syntax, '<' starts a new primary level, ';' marks a secondary (accent)
     * difference and ',' a tertiary (case) difference. So 'a' and 'á' differ only secondarily,
     * while Č sorts after every C variant. CH is a contraction placed after H, so "chata" sorts
     * after "hrad". Quoted entries are punctuation literals.
     */
    static final String rules =
            "< ' ' "
                    + "< A,a;Á,á;À,à;Â,â;Ä,ä;Ą,ą "
                    + "< B,b "
                    + "< C,c;Ç,ç "
                    + "< Č,č "
                    + "< D,d;Ď,ď "
                    + "< E,e;É,é;È,è;Ê,ê;Ě,ě"
                    + "< F,f "
                    + "< G,g "
                    + "< H,h "
                    + "< CH,Ch,cH,ch "
                    + "< I,i;Í,í "
                    + "< J,j "
                    + "< K,k "
                    + "< L,l;Ľ,ľ;Ł,ł "
                    + "< M,m "
                    + "< N,n;Ň,ň"
                    + "< O,o;Ó,ó;Ô,ô;Ö,ö "
                    + "< P,p "
                    + "< Q,q "
                    + "< R,r;Ŕ,ŕ "
                    + "< Ř,ř "
                    + "< S,s "
                    + "< Š,š "
                    + "< T,t;Ť,ť"
                    + "< U,u;Ú,ú;Ů,ů;Ü,ü "
                    + "< V,v "
                    + "< W,w "
                    + "< X,x "
                    + "< Y,y;Ý,ý "
                    + "< Z,z;Ż,ż "
                    + "< Ž,ž"
                    + "< 0 "
                    + "< 1 "
                    + "< 2 "
                    + "< 3 "
                    + "< 4 "
                    + "< 5 "
                    + "< 6 "
                    + "< 7 "
                    + "< 8 "
                    + "< 9"
                    + "< '.' "
                    + "< ',' "
                    + "< ';' "
                    + "< '?' "
                    + "< '¿' "
                    + "< '!' "
                    + "< '¡' "
                    + "< ':' "
                    + "< '\"' "
                    + "< ''' "
                    + "< '«' "
                    + "< '»'"
                    + "< '-' "
                    + "< '|' "
                    + "< '/' "
                    + "< '\\' "
                    + "< '(' "
                    + "< ')' "
                    + "< '[' "
                    + "< ']' "
                    + "< '<' "
                    + "< '>' "
                    + "< '{' "
                    + "< '}'"
                    + "< '&' "
                    + "< '¢' "
                    + "< '£' "
                    + "< '¤' "
                    + "< '¥' "
                    + "< '§' "
                    + "< '©' "
                    + "< '®' "
                    + "< '%' "
                    + "< '‰' "
                    + "< '$'"
                    + "< '=' "
                    + "< '+' "
                    + "< '×' "
                    + "< '*' "
                    + "< '÷' "
                    + "< '~'";


    static final Locale CZ_LOCALE = new Locale("cs", "CZ");

    private RuleBasedCollator comparator = null;

    public CzechComparator() {
        try {
            // Rules that fail to parse make the constructor throw. That leaves
            // comparator null and compare() on its fallback.
            comparator = new RuleBasedCollator(rules);
        } catch (Exception e) {
            comparator = null;
            Dev.log.err(this, e);
        }
    }

    /**
     * The collator compares trimmed strings, so leading or trailing spaces do not change the
     * order, but the fallback compares the untrimmed strings ignoring case. Copying the field into
     * a local reads it once per call.
     */
    public int compare(String v0, String v1) {
        if (Func.isEmpty(v0)) v0 = "";
        if (Func.isEmpty(v1)) v1 = "";
        RuleBasedCollator comp = comparator;
        if (comp != null) {
            return comp.compare(v0.trim(), v1.trim());
        } else {
            return v0.compareToIgnoreCase(v1);
        }
    }

}
