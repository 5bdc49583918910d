/*
 * Final Entity implementation that declares no fields and carries no state.
 */
package ae.zalbenor.model.state;

import ae.zalbenor.model.Entity;

public final class EmptyEntity implements Entity {
}
