/*
 * Holds seven settings for a node and turns them into an ElementNode: create builds a new node
 * from them, and update writes the same values into an existing ElementNode. equals and hashCode
 * cover all seven values, so two elements with the same settings compare equal.
 */
package unnamed;

final class NodeElement
    extends ElementBase {
  public final InteractionScope scope;
  public final NodeShape shape;
  public final boolean clip;
  public final boolean fill;
  public final String label;
  public final SemanticRole spec;
  public final Computation mode;

  public NodeElement(InteractionScope scope, NodeShape shape, boolean clip, boolean fill, String label, SemanticRole spec, Computation mode) {
    this.scope = scope;
    this.shape = shape;
    this.clip = clip;
    this.fill = fill;
    this.label = label;
    this.spec = spec;
    this.mode = mode;
  }

  /**
   * Requires exactly the same class, so an instance of any other class, subclasses included, is
   * never equal; references compare through ObjectUtils.areEqual, while the two booleans and mode
   * compare directly.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && NodeElement.class == obj.getClass()) {
      NodeElement nodeElement = (NodeElement) obj;
      return ObjectUtils.areEqual(this.scope, nodeElement.scope) && ObjectUtils.areEqual(this.shape, nodeElement.shape) && this.clip == nodeElement.clip && this.fill == nodeElement.fill && ObjectUtils.areEqual(this.label, nodeElement.label) && ObjectUtils.areEqual(this.spec, nodeElement.spec) && this.mode == nodeElement.mode;
    }
    return false;
  }

  @Override
  public final Node create() {
    return new ElementNode(this.scope, this.shape, this.clip, this.fill, this.label, this.spec, this.mode);
  }

  /**
   * The node must be an ElementNode, otherwise the cast fails.
   */
  @Override
  public final void update(Node node) {
    ((ElementNode) node).updateNode(this.scope, this.shape, this.clip, this.fill, this.label, this.spec, this.mode);
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and a null scope, shape, label or
   * spec adds 0; the role hashes by its int value and the booleans go through HashUtil.mixBoolean.
   * mode is dereferenced with no null check, so it must be non-null here.
   */
  public final int hashCode() {
    int hashCode;
    InteractionScope scope = this.scope;
    int hashCode2 = (scope != null ? scope.hashCode() : 0) * 31;
    NodeShape shape = this.shape;
    int combined = HashUtil.mixBoolean(HashUtil.mixBoolean((hashCode2 + (shape != null ? shape.hashCode() : 0)) * 31, 31, this.clip), 31, this.fill);
    String str = this.label;
    int labelHash = (combined + (str != null ? str.hashCode() : 0)) * 31;
    SemanticRole spec = this.spec;
    if (spec != null) {
      hashCode = Integer.hashCode(spec.value);
    } else {
      hashCode = 0;
    }
    return this.mode.hashCode() + ((labelHash + hashCode) * 31);
  }
}
