package unnamed;

/**
 * Public key whose point is validated against the domain curve at construction.
 */
public final class DomainKeyParameters extends CurveKeyParams {
    public final CurvePoint publicPoint;

    public DomainKeyParameters(CurvePoint point, CurveDomain domain) {
        super(false, domain);
        this.publicPoint = CurveDomain.validatePoint(domain.curve, point);
    }
}
