/*
 * Supplies twelve shared drawing callbacks, one per static instance, and each instance's kind
 * picks its branch in invoke. Every branch first checks the second argument: when its low two bits
 * equal 2 and the D0.p_2 argument's B() returns true, only O() runs; otherwise the branch draws
 * text, an icon or an IconBadge. Kinds 5 and 10 build vector icons on first use and keep them in
 * static fields, so all later calls share one icon object. invoke always returns k5.A_2.a.
 */
package app.chat;

import A0.E2_2;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.Palette;
import app.screens.StatusTone;

import java.util.ArrayList;

/** Composable lambda singletons, selected by kind. */
public final class ComposableLambdas implements x5.e_2 {
  public static final ComposableLambdas primaryAction = new ComposableLambdas(0);
  public static final ComposableLambdas viewProfileItem = new ComposableLambdas(1);
  public static final ComposableLambdas reportBlockItem = new ComposableLambdas(2);
  public static final ComposableLambdas mutedIcon = new ComposableLambdas(3);
  public static final ComposableLambdas sendButton = new ComposableLambdas(4);
  public static final ComposableLambdas phoneIcon = new ComposableLambdas(5);
  public static final ComposableLambdas downloadIcon = new ComposableLambdas(6);
  public static final ComposableLambdas profileIcon = new ComposableLambdas(7);
  public static final ComposableLambdas shareIcon = new ComposableLambdas(8);
  public static final ComposableLambdas infoIcon = new ComposableLambdas(9);
  public static final ComposableLambdas gavelIcon = new ComposableLambdas(10);
  public static final ComposableLambdas badIcon = new ComposableLambdas(11);
  /**
   * Values 0 to 10 have their own branches; 11 and any other value reach the final IconBadge with
   * l5.B_2.C() and StatusTone.Bad.
   */
  public final int kind;

  public ComposableLambdas(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object i) {
    k5.A_2 unit = k5.A_2.a;
    switch (this.kind) {
        case 0: {
            D0.p_2 it = (D0.p_2)composer;
            // For example, i = 6 has low bits 2, so whether anything is drawn depends on it.B(); i
            // = 7 has low bits 3 and always draws. The same test opens every branch.
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // it.T is called before the it.K lookup and matched by it.p(false) after it, and the
              // button call sits outside that pair.
              it.T(850406168);
              Object cached = it.K();
              // When it.K() returns the sentinel D0.l_2.a, a new ClickActions(3) is built and
              // handed to it.d0; any other returned object is used as the click handler as it
              // stands.
              if (cached == D0.l_2.a) {
                cached = new ClickActions(3);
                it.d0(cached);
              }
              x5.a onClick = (x5.a)cached;
              it.p(false);
              // The button content is ProfileComposables.themeLambda, which wraps
              // SupportContentLambdas.OK_BUTTON.
              A0.q0_2.h(onClick, null, false, null, null, null, ProfileComposables.themeLambda, it, 805306374, 510);
            }
            return unit;
        }
        case 1: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Shows the fixed label as plain text; kind 2 does the same with its own label.
              E2_2.b("View profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070);
            }
            return unit;
        }
        case 2: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              E2_2.b("Report or block", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070);
            }
            return unit;
        }
        case 3: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Uses the same icon source as kinds 8 and 9, but passes StatusTone.Mut with the
              // trailing arguments 48 and 4, where those kinds pass a null tone with 0 and 6.
              AppComponents.IconBadge(android.support.v4.media.session.b_2.K(), StatusTone.Mut, 0.0f, it, 48, 4);
            }
            return unit;
        }
        case 4: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              c1.e_2 icon = L3.a.K();
              it.T(1214948864);
              // The palette is read from ChatTheme.typography between it.T and it.p(false), and
              // only its accent value reaches the icon call.
              Palette palette = (Palette)it.k(ChatTheme.typography);
              it.p(false);
              A0.d0_2.b(icon, "Send", null, palette.accent, it, 48, 4);
            }
            return unit;
        }
        case 5: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Builds the phone icon once and caches it.
              c1.e_2 icon = y0.j.a;
              // Only the first call that finds y0.j.a null builds the path; the result is stored
              // back in y0.j.a, so every later kind 5 call goes straight to IconBadge with the
              // same object.
              if (icon == null) {
                c1.d_2 builder = new c1.d_2("Filled.PhoneAndroid", false);
                int fillType = c1.B_2.a;
                W0.T_2 fill = new W0.T_2(W0.u_2.b);
                c1.f_2 path = new c1.f_2();
                path.h(16F, 1F);
                path.f(8F, 1F);
                path.b(6.34F, 1.0F, 5F, 2.34F, 5F, 4F);
                path.l(16F);
                path.c(0F, 1.66F, 1.34F, 3.0F, 3F, 3F);
                path.e(8F);
                path.c(1.66F, 0F, 3F, -1.34F, 3F, -3F);
                path.f(19F, 4F);
                path.c(0F, -1.66F, -1.34F, -3F, -3F, -3F);
                path.a();
                path.h(14F, 21F);
                path.e(-4F);
                path.l(-1F);
                path.e(4F);
                path.l(1F);
                path.a();
                path.h(17.25F, 18F);
                path.f(6.75F, 18F);
                path.f(6.75F, 4F);
                path.e(10.5F);
                path.l(14F);
                path.a();
                // Everything recorded in path goes to builder in a single call with the one fill.
                c1.d_2.a(builder, path.K, fill);
                icon = builder.b();
                y0.j.a = icon;
              }
              AppComponents.IconBadge(icon, StatusTone.Mut, 0.0f, it, 48, 4);
            }
            return unit;
        }
        case 6: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Kinds 6 and 7 differ only in the icon source; both pass a null tone with 0 and 6.
              AppComponents.IconBadge(f1.c_2.C(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 7: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              AppComponents.IconBadge(y0.a.b(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 8: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Kinds 8 and 9 make identical calls, so shareIcon and infoIcon draw the same badge.
              AppComponents.IconBadge(android.support.v4.media.session.b_2.K(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 9: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              AppComponents.IconBadge(android.support.v4.media.session.b_2.K(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 10: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              // Builds the gavel icon once and caches it.
              c1.e_2 icon = l5.B_2.h;
              // Built on the first call that finds l5.B_2.h null and stored there afterwards, as
              // in kind 5. It is made from four separate path lists, each added to builder with
              // its own W0.T_2 made from the same value.
              if (icon == null) {
                c1.d_2 builder = new c1.d_2("Filled.Gavel", false);
                int fillType = c1.B_2.a;
                long black;
                W0.T_2 fill = new W0.T_2(black = W0.u_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new c1.m_2(5.25F, 8.069F));
                path.add(new c1.r_2(2.83F, -2.827F));
                path.add(new c1.r_2(14.134F, 14.15F));
                path.add(new c1.r_2(-2.83F, 2.827F));
                // The single close element c1.i_2.b ends all four lists.
                c1.i_2 close = c1.i_2.b;
                path.add(close);
                c1.d_2.a(builder, path, fill);
                W0.T_2 fill1 = new W0.T_2(black);
                ArrayList path1 = new ArrayList<>(32);
                path1.add(new c1.m_2(9.486F, 3.827F));
                path1.add(new c1.r_2(2.828F, -2.829F));
                path1.add(new c1.r_2(5.658F, 5.656F));
                path1.add(new c1.r_2(-2.828F, 2.829F));
                path1.add(close);
                c1.d_2.a(builder, path1, fill1);
                W0.T_2 fill2 = new W0.T_2(black);
                ArrayList path2 = new ArrayList<>(32);
                path2.add(new c1.m_2(0.999F, 12.315F));
                path2.add(new c1.r_2(2.828F, -2.828F));
                path2.add(new c1.r_2(5.657F, 5.657F));
                path2.add(new c1.r_2(-2.828F, 2.828F));
                path2.add(close);
                c1.d_2.a(builder, path2, fill2);
                W0.T_2 fill3 = new W0.T_2(black);
                ArrayList path3 = new ArrayList<>(32);
                path3.add(new c1.m_2(1F, 21F));
                path3.add(new c1.q_2(12F));
                path3.add(new c1.u_2(2F));
                path3.add(new c1.q_2(-12F));
                path3.add(close);
                c1.d_2.a(builder, path3, fill3);
                icon = builder.b();
                l5.B_2.h = icon;
              }
              AppComponents.IconBadge(icon, null, 0.0f, it, 0, 6);
            }
            return unit;
        }
    }
    // Unlike kinds 6 to 10, this badge passes StatusTone.Bad with 48 and 4.
    D0.p_2 it = (D0.p_2)composer;
    if ((((Number)i).intValue() & 3) == 2 && it.B()) {
      it.O();
    } else {
      AppComponents.IconBadge(l5.B_2.C(), StatusTone.Bad, 0.0f, it, 48, 4);
    }
    return unit;
  }
}
