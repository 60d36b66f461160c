/*
 * Two static L0.b_2 constants built from the HostScreenContent agreement and onboarding members.
 */
package app.host;

public abstract class ShapeTokens {

    public static final L0.b_2 shapeOne = new L0.b_2(HostScreenContent.agreementContent, false, -953966468);
    public static final L0.b_2 shapeTwo = new L0.b_2(HostScreenContent.onboardingContent, false, -1318869448);
}
