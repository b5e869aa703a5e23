/*
 * Contract for a tree node: it links to its parent, children and root, and reports its leaf,
 * enabled, visible, expanded and selected state. It also exposes first, last and request-specific
 * failures, along with members, a primary member and parameters. Several getters redeclare methods
 * inherited from Element or NodeElement.
 */
package app;

import java.util.Collection;
import java.util.List;

public interface TreeNode extends Element, NodeElement {
	TreeNode getParent();

	Collection<TreeNode> getChildren();

	TreeNode getRoot();

	IndexedScale getScale();

	@Override
	public TypeReference getType();

	boolean isLeaf();

	Failure getFirstFailure();

	boolean isEnabled();

	boolean isVisible();

	Branch getLeft();

	Failure getFailure();

	boolean isExpanded();

	Failure getLastFailure();

	Failure findFailure(Request request);

	@Override
	public NodeMapping getMapping();

	boolean isSelected();

	@Override
	List<Parameter> getParameters();

	Collection<Member> getMembers();

	Member getPrimaryMember();

	@Override
	public NodeBuilder getBuilder();

	@Override
	public NodeProperties getProperties();
}
