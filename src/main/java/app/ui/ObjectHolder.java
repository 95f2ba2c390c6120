/*
 * Wraps one untyped value whose concrete type depends on the constructor: an ArrayList, HashMap or
 * ConcurrentHashMap chosen by kind, a HostNode, or any supplied object. Each method casts value to
 * the type it needs, so callers must use only the methods that match the holder's kind, or the
 * cast fails. Map-backed holders create entries on demand through the abstract newValue and
 * createValue hooks. List-backed holders collect ChildEntry items from source trees, and
 * view-state holders compare a view's visibility with a stored mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

public  abstract class ObjectHolder  implements ViewContext, NodeSource{
    public final  int kind;

	private static final int MAP = 3;
	private static final int STATIC = 5;
	private static final int DIRECT = 8;
	private static final int CONCURRENT_MAP = 9;

    public Object value;
    /**
     * Kind 5 leaves value null, 9 gives a ConcurrentHashMap and 3 a HashMap; every other kind,
     * including the 0 that toString checks, gets an ArrayList.
     */
    public ObjectHolder(int listType) {
        super();
        kind=listType;
        switch (listType) {
            case STATIC:
                break;
            case CONCURRENT_MAP:
                value = new ConcurrentHashMap();
                break;
            case MAP:
                value = new HashMap();
                break;

            default:
                value = new ArrayList();
                break;
        }
    }
	public ObjectHolder(final HostNode base) {
		super();
		this.kind=DIRECT;
		Intrinsics.checkNotNull(base);
		value=base;
	}

	public ObjectHolder(int kind, Object value) {
		this.kind=kind;
		this.value=value;
	}


	public abstract String describe() ;

	public void notifyMatch(final int index, final Object matchedValue, final SourceInfo info,
			final Object id) {
		// The entry is added only for TARGET.
		if(Intrinsics.areEqual(matchedValue, Tags.TARGET)) {
			addEntry(index, info, null);
		}

	}

	public void reset() {
		final HostNode base = (HostNode) value;
		final ChildNode child = base.child;
		HostNode.detach(child);
		child.reset();

	}

	public  Object getOrCreate(CacheKey key, PositionResolver resolver) {
		ConcurrentHashMap concurrentMap = (ConcurrentHashMap) this.value;
		Object result = concurrentMap.get(key);
		if (result != null) {
			return result;
		}

		// This value is created before the insert attempt; when another thread wins putIfAbsent,
		// it is discarded and the winner's value is returned.
		result = newValue();

		Object existing = concurrentMap.putIfAbsent(key, result);
		if (existing == null) {
			// Counts down, so a removal shifts only entries already checked.
			int i = resolver.size();
			while (--i >= 0) {
				if (Constants.PLACEHOLDER.equals(resolver.get(i))) {
					resolver.removeAt(i);
				}
			}

			return result;

		} else {
			return existing;

		}
	}

	@Override
	public boolean isEmptyOrSingleLeaf() {
		List children = (List) this.value;
		return children.isEmpty()
				|| (children.size() == 1 && ((Item) children.get(0)).isLeaf());
	}

	public abstract Rect getClipRect(int width, Rect out) ;

	public Object getMemoized(Object key) {
		HashMap hashMap = (HashMap) value;
		synchronized (hashMap) {
			// Using containsKey rather than a null check means a null from createValue is cached
			// too, and createValue runs once per key while the map's lock is held.
			if (!hashMap.containsKey(key)) {
				Object created = createValue(key);
				hashMap.put(key, created);
				return created;
			}
			return hashMap.get(key);
		}
	}
	public abstract int getPriority()  ;

	public abstract Object createValue(Object key);

	public abstract void applyEvent(Event ev);
	public abstract boolean isLoggable(Level level);
	public void onError(RuntimeException exception, Event event) {}
	public abstract int getCount();
	public abstract Rect getClipRectFor(final ObjectHolder view, final Rect out);
	public abstract void visit(Visitor visitor);

	public boolean isVisibilityMatching() {
		final ViewState state = (ViewState) this.value;
		final ViewLayout layout = state.layout;
		final View view = layout.view;
		// 0: no view, 2: visible, 3: gone, 4: invisible or fully transparent
		int target;
		if (view != null) {
			target = 4;
			// A VISIBLE view with zero alpha keeps target 4, so it counts as invisible; in every
			// other case the visibility flag decides.
			if (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) {
				int visibility = view.getVisibility();
				switch (visibility) {
				case View.VISIBLE:
					target = 2;
					break;
				case View.INVISIBLE:
					target = 4;
					break;
				case View.GONE:
					target = 3;
					break;
				default:
					ErrorReporter.log(Messages.format(visibility, "Unknown visibility "));
					return false;
				}
			}
		}
		else {
			target = 0;
		}
		// The result matches on equality, or when neither side is 2: a GONE view gives 3, which
		// matches mode 4 or 0, while a visible view matches only mode 2.
		return target == state.mode || (target != 2 && state.mode != 2);

	}
	public abstract Object newValue();

	@Override
	public HostInfo getHost() {
		throw null;
	}

	@Override
	public OwnerInfo getOwnerInfo() {
		throw null;
	}

	@Override
	public Layout getLayout() {
		throw null;
	}

	@Override
	public ChildNode getRoot() {
		throw null;
	}

	@Override
	public Context getContext() {
		throw null;
	}

	@Override
	public List getChildren() {
		return (List) value;
	}

	public void addEntry(int index, SourceInfo source, Object edge) {
		ChildEntry entry = new ChildEntry(index, null, null);
		ArrayList values = (ArrayList) this.value;
		values.add(entry);
	}

	/**
	 * Searches source's children depth-first for value, compared by identity, and a source with no
	 * children list counts as found. Entries are appended from the deepest match outward: a
	 * childless source adds one with index, while a matched leaf and each enclosing level add 0.
	 * For A with children [L1, B], where B has null children, B adds an entry with index and then
	 * A adds one with 0.
	 */
	public boolean addSourceRecursive(int index, SourceInfo source, Object value) {
		ArrayList edges = source.children;
		if (edges == null) {
			addEntry(index, source, null);
			return true;
		}
		int size = edges.size();
		int t = 0;
		while (t < size) {
			Object currentEdge = edges.get(t);
			if (currentEdge instanceof Leaf) {
				if (currentEdge == value) {
					addEntry(0, source, currentEdge);
					return true;
				}
			} else if ((currentEdge instanceof SourceInfo)) {
				if (addSourceRecursive(index, (SourceInfo) currentEdge, value)) {
					addEntry(0, source, currentEdge);
					return true;
				}
			} else {
				SwitchDelegate.throwIllegalState("Unexpected child source info ", currentEdge);
				return false;
			}
			t++;
		}
		return false;
	}

	@Override
	public String toString() {
		// Kind 0 prints values=[...] for a non-empty list and an empty string otherwise; other
		// kinds fall back to Object.toString.
		switch (kind) {
		case 0:
			StringBuilder sb = new StringBuilder();
			List values = (List) value;
			if (!values.isEmpty()) {
				sb.append("values=");
				sb.append(Arrays.toString(values.toArray()));
			}
			return sb.toString();

		default:
			return super.toString();
		}

	}
	
}
