/*
 * Holds one axis of a widget's layout as a small dependency graph: start and end position nodes,
 * plus a dimension node for the size. connect and connectTarget record every edge in both
 * directions. resolveSpan waits until both anchor nodes are resolved, then settles the size
 * according to the run's mode and places start and end within the span using the widget's bias.
 */
package constraint;

import util.AnchorType;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;

/**
 * Base class for resolution of widgetRun, either horizontal or vertical
 */
public abstract class WidgetRun implements ConstraintRun {

    public ConstraintWidget widget;

    public RunGroup runGroup;

    public int constraintMode;
    public final DimensionNode dimension = new DimensionNode(this);
    public int dimensionBehavior;
    public int targetSide = 0;
    public boolean resolved = false;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int priority = 1;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * This edge has a fixed margin: start lists target as a dependency and target lists start as a
     * dependent. The margin is overwritten, so start keeps only the last offset given.
     */
    public static void connect(DependencyNode start, DependencyNode target, int offset) {
        start.dependencies.add(target);
        start.margin = offset;
        target.dependents.add(start);
    }

    /**
     * match side and return the anchor node
     */
    public static DependencyNode getAnchorNode(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        DependencyNode targetNode = null;
        // The target's type picks the node from the target owner's runs: indexes 1 and 3 give the
        // horizontal start and end, 2 and 4 the vertical start and end, 5 the vertical baseline,
        // and any other index gives null.
        int anchorType = AnchorType.toIndex(target.type);
        ConstraintWidget targetOwner = target.owner;
        switch (anchorType) {
            case 1:
                targetNode = targetOwner.horizontalRun.start;
                break;
            case 5:
                targetNode = targetOwner.verticalRun.baseline;
                break;
            case 3:
                targetNode = targetOwner.horizontalRun.end;
                break;
            case 2:
                targetNode = targetOwner.verticalRun.start;
                break;
            case 4:
                targetNode = targetOwner.verticalRun.end;
                break;
        }
        return targetNode;
    }

    public static DependencyNode getAnchorNodeForOrientation(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        DependencyNode targetNode = null;
        ConstraintWidget targetOwner = target.owner;
        // Here the orientation picks the run, so indexes 1 and 2 both give its start and 3 and 4
        // its end; 5 and any other index give null.
        WidgetRun run = orientation == 0 ? targetOwner.horizontalRun : targetOwner.verticalRun;
        int anchorType = AnchorType.toIndex(target.type);
        switch (anchorType) {
            case 1:
                targetNode = run.start;
                break;
            case 2:
                targetNode = run.start;
                break;
            case 4:
                targetNode = run.end;
                break;
            case 3:
                targetNode = run.end;
                break;
        }
        return targetNode;
    }

    /**
     * This edge has a scaled margin: start waits on both target and this run's dimension, and
     * marginDependency also lists start as a dependent.
     */
    public final void connectTarget(DependencyNode start, DependencyNode target, int marginFactor, DimensionNode marginDependency) {
        start.dependencies.add(target);
        start.dependencies.add(this.dimension);
        start.marginFactor = marginFactor;
        start.marginDependency = marginDependency;
        target.dependents.add(start);
        marginDependency.dependents.add(start);
    }

    // The upper bound is applied to the unclamped value, so it replaces the lower bound when set.
    public final int clampToBounds(int value, int orientation) {
        int clamped;
        if (orientation == 0) {
            int max = this.widget.maxWidth;
            // With minWidth 50 and maxWidth 0, a value of 30 becomes 50; with maxWidth 200, a
            // value of 300 becomes 200.
            clamped = Math.max(this.widget.minWidth, value);
            if (max > 0) {
                clamped = Math.min(max, value);
            }
            if (clamped != value) {
                value = clamped;
            }
        } else {
            int max = this.widget.maxHeight;
            clamped = Math.max(this.widget.minHeight, value);
            if (max > 0) {
                clamped = Math.min(max, value);
            }
            if (clamped != value) {
                value = clamped;
            }
        }
        return value;

    }

    public abstract void resetState();

    public abstract void buildDependencies();

    public abstract void applyToWidget();

    public abstract boolean isComplete();

    /**
     * An unresolved size reads as 0, the same as a resolved size of 0, so callers that need the
     * difference must check dimension.resolved.
     */
    public long getResolvedValue() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0;
    }

    public final void resolveSpan(ConstraintAnchor a, ConstraintAnchor b, int orientation) {
        boolean resolved;
        // Both anchors need a target of a mapped type, because the nodes are read without a null
        // check.
        DependencyNode aNode = getAnchorNode(a);
        DependencyNode bNode = getAnchorNode(b);
        resolved = aNode.resolved;
        if (resolved && bNode.resolved) {
            // For example, a at 10 with margin 5 and b at 200 with margin 5 give startPos 15,
            // endPos 195 and size 180.
            int startPos = aNode.value + a.getMargin();
            int endPos = bNode.value - b.getMargin();
            int size = endPos - startPos;
            int value;
            resolved = this.dimension.resolved;
            if (!resolved && this.dimensionBehavior == 3) {
                switch (constraintMode) {
                    case 2:
                        ConstraintWidget widget = this.widget;
                        ConstraintWidget parent = widget.parent;
                        if (parent != null) {
                            DimensionNode parentDim = orientation == 0 ? parent.horizontalRun.dimension : parent.verticalRun.dimension;
                            if (parentDim.resolved) {
                                float percent = orientation == 0 ? widget.horizontalDimPercent : widget.verticalDimPercent;
                                // For example, a parent size of 400 with percent 0.25 gives 100.5,
                                // which truncates to 100 before clamping. Without a parent or a
                                // resolved parent size, the size stays unresolved.
                                value = clampToBounds((int) (0.5f + parentDim.value * percent), orientation);
                                dimension.resolve(value);
                            }
                        }
                        break;
                    case 0:
                        value = clampToBounds(size, orientation);
                        dimension.resolve(value);
                        break;
                    case 3:
                        ConstraintWidget owner = this.widget;
                        // When both axes are in this mode, each would wait on the other, so
                        // neither is sized here.
                        if (owner.horizontalRun.dimensionBehavior == 3 && owner.horizontalRun.constraintMode == 3 && owner.verticalRun.dimensionBehavior == 3 && owner.verticalRun.constraintMode == 3) {
                            break;
                        }
                        DependencyNode target = orientation == 0 ? owner.verticalRun.dimension : owner.horizontalRun.dimension;
                        if (target.resolved) {
                            float value2 = owner.dimensionRatio;
                            // For example, with ratio 2, a width of 300 gives a height of 150, and
                            // a height of 150 gives a width of 300.
                            int im = orientation == 1 ?
                                    (int) (target.value / value2 + 0.5f) :
                                    (int) (value2 * target.value + 0.5f);
                            dimension.resolve(im);
                        }
                        break;
                    case 1:
                        value = clampToBounds(dimension.wrapValue, orientation);
                        // For example, a clamped wrap size of 250 against a span of 180 resolves
                        // to 180.
                        int constraint = Math.min(value, size);
                        dimension.resolve(constraint);
                        break;
                }
            }
            if (!dimension.resolved) {
                return;
            }
            if (dimension.value == size) {
                start.resolve(startPos);
                end.resolve(endPos);
                return;
            }
            float bias = orientation == 0 ? this.widget.horizontalBias : this.widget.verticalBias;
            // When both anchors share a node, margins are dropped and bias becomes 0.5. A node at
            // 100 with size 40 gives start 80 and end 120.
            if (aNode == bNode) {
                startPos = aNode.value;
                endPos = bNode.value;
                bias = 0.5f;
            }
            // For example, a span from 15 to 195 with size 100 and bias 0.5 gives 40 + 15.5, which
            // truncates to 55, so end is 155.
            start.resolve((int) ((endPos - startPos - dimension.value) * bias + (startPos + 0.5f)));
            end.resolve(start.value + dimension.value);
        }
    }
}
