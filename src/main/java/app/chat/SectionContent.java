/*
 * Replays one host section composable with the captured data, the invoking composer, and flags|1
 * passed through RecomposeScopeImplKt.updateChangedFlags. Kinds 0 to 5 cast the target to HostOverview and call Header, Summary,
 * Details, Highlights, Highlights again for kind 4, or Footer on HostSections. Any other kind
 * casts it to HostDashboard and calls HostScreensKt.Dashboard. The two constructors differ only in
 * argument order.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.valvofen.core.api.HostDashboard;

import domain.HostOverview;
import app.host.HostScreensKt;

/** Composable content that re-renders one host section chosen by {@link #kind}. */
public final class SectionContent implements Function2 {
    public final int kind;
    /**
     * Holds a HostOverview for kinds 0 to 5 and a HostDashboard otherwise. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    /**
     * The lowest bit is forced on before use: for flags 6 the value 6|1 = 7 goes to RecomposeScopeImplKt.updateChangedFlags, and
     * flags 7 stays 7.
     */
    public final int flags;

    public SectionContent(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    HostSections.Header(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            case 1:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    HostSections.Summary(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            case 2:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    HostSections.Details(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            case 3:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    HostSections.Highlights(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            case 4:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kinds 3 and 4 render the same Highlights section.
                    HostSections.Highlights(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            case 5:
                {
                    HostOverview overview = (HostOverview) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    HostSections.Footer(overview, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            // Reached for kind 6 and every other unlisted value, so the target must be a
            // HostDashboard here.
            default:
                {
                    HostDashboard dashboard = (HostDashboard) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    HostScreensKt.Dashboard(dashboard, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes overview, flags, kind, whereas the other constructor takes flags, kind, target. Both
     * leave the same state.
     */
    public SectionContent(HostOverview overview, int flags, int kind) {
        this.kind = kind;
        this.target = overview;
        this.flags = flags;
    }
}
