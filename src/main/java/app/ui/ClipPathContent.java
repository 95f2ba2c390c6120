/*
 * Caches a clip path built from a PathSourceNode that the constructor creates, registers and
 * subscribes to. setContents fills that source with shape contents and fills the PathMerger with
 * mode-1 merge contents. getPath rebuilds the path only when needed, applying even-odd fill and
 * the merger. invalidate marks the cache stale and asks the host drawable to redraw.
 */
package app.ui;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ClipPathContent implements PathContent, ContentGroup, KeyPathElement {
    public final String name;
    public final boolean hidden;
    public final DrawableHost drawable;
    public final Path path = new Path();
    public final PathSourceNode pathSource;
    /**
     * True while the cached path is current: getPath sets it after a rebuild or a hidden result,
     * and invalidate clears it.
     */
    public boolean dirty;
    public final PathMerger merger = new PathMerger(12);

    public ClipPathContent(DrawableHost drawable, ContextRegistry contextRegistry, ShapeModel shapePath) {
        this.name = shapePath.name;
        this.hidden = shapePath.hidden;
        this.drawable = drawable;
        pathSource = new PathSourceNode((List) shapePath.content.value);
        contextRegistry.register(pathSource);
        pathSource.addListener(this);
    }

    @Override
    public void onPropertyChanged(ChangeEvent event, Object property) {
        if (property == PropertyKeys.PATH_CHANGED) {
            pathSource.remove(event);
        }
    }

    @Override
    public Path getPath() {
        // Reuse needs both a current cache and a null head on the source, so a non-null head
        // forces a rebuild even when nothing was invalidated.
        if (this.dirty && this.pathSource.head == null) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        Path path = (Path) this.pathSource.createPath();
        // With no path from the source, the reset, empty path is returned without setting the
        // flag, so the next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.merger.merge(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public void invalidate() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setContents(List oldContents, List newContents) {
        ArrayList<ShapeContent> pathGroups = null;
        for (int i = 0; i < ((ArrayList)oldContents).size(); i++) {
            Content content = (Content) ((ArrayList)oldContents).get(i);
            MergeContent mergeContent = null;

            if(content instanceof MergeContent) {
                mergeContent = (MergeContent) content;
            }
            if ( mergeContent!=null
                    && mergeContent.mode == 1) {
                ((ArrayList) this.merger.value).add(mergeContent);
                mergeContent.attach(this);
            } else if ((content instanceof ShapeContent)) {
                if (pathGroups == null) {
                    pathGroups = new ArrayList<>();
                }
                ShapeContent pathContent = (ShapeContent) content;
				pathContent.source.addListener(this);
                pathGroups.add(pathContent);
			}
        }
        // pending is replaced on each call, and it is set to null when none of the contents is a
        // ShapeContent.
        this.pathSource.pending = pathGroups;
    }

    @Override
    public void resolve(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        ContentResolver.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
