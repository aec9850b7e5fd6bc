/*
 * Abstract base that implements FlowBlock and adds no members of its own.
 */
package unnamed;

public abstract class AbstractHandler implements FlowBlock {
}
