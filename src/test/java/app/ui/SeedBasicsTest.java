/*
 * Plain JUnit checks of behaviour that small helper types derive from a few inputs. Each helper is
 * built directly or as an anonymous subclass whose abstract getters return fixed values, so only
 * the default or inherited logic under test runs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Modifier;
import java.util.Set;

import org.junit.Test;

public class SeedBasicsTest {
    @Test
    public void duplicateKeyEntryBuildsTheMessage() {
        assertEquals("Multiple entries with same key: k=1 and k=2",
                new DuplicateKeyEntry("k", 1, 2).buildDuplicateKeyException().getMessage());
    }

    /**
     * Returns the given kind and modifiers, so the interface, private and invoke-kind checks read
     * nothing else.
     */
    private static MemberInfo member(int kind, int modifiers) {
        return new MemberInfo() {
            @Override public int getKind() { return kind; }
            @Override public int getModifiers() { return modifiers; }
        };
    }

    @Test
    public void memberInfoReadsModifiersAndKind() {
        // Kind 3 counts as an invoke kind and kind 2 does not; interface and private come from the
        // modifier bits.
        MemberInfo m = member(3, Modifier.INTERFACE | Modifier.PUBLIC);
        assertTrue(m.isInterface());
        assertFalse(m.isPrivate());
        assertTrue(m.isInvokeKind());
        MemberInfo p = member(2, Modifier.PRIVATE);
        assertFalse(p.isInterface());
        assertTrue(p.isPrivate());
        assertFalse(p.isInvokeKind());
    }

    /**
     * Every getter except the two labels returns null, zero or a fixed flag, leaving getLabel to
     * work from the labels alone.
     */
    private static ShortcutItem shortcut(CharSequence shortLabel, CharSequence longLabel) {
        return new ShortcutItem() {
            public ComponentName getActivity() { return null; }
            public Set getCategories() { return null; }
            public CharSequence getDisabledMessage() { return null; }
            public Drawable getIcon(int density) { return null; }
            public String getId() { return null; }
            public long getLastChangedTimestamp() { return 0; }
            public long getTimestamp() { return 0; }
            public int getRank() { return 0; }
            public CharSequence getShortLabel() { return shortLabel; }
            public CharSequence getLongLabel() { return longLabel; }
            public boolean isEnabled() { return true; }
            public boolean isPinned() { return false; }
            public boolean isVisible() { return true; }
            public boolean isDynamic() { return false; }
            public Intent[] getIntents() { return null; }
            public String getPackageName() { return null; }
        };
    }

    @Test
    public void shortcutLabelFallsBackFromShortToLongToEmpty() {
        // An empty short label is returned as is; only a null short label falls back to the long
        // one, and then to an empty string.
        assertEquals("", shortcut("", "long").getLabel());
        assertEquals("long", shortcut(null, "long").getLabel());
        assertEquals("", shortcut(null, null).getLabel());
    }

    @Test
    public void appQueryExceptionNamesTheProfileAndKeepsTheCause() {
        IllegalStateException cause = new IllegalStateException();
        // A null profile appears in the message as null.
        AppQueryException e = new AppQueryException(null, cause);
        assertEquals("QueryAppsException for profile: null", e.getMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void powerCurveInvertsTheExponentForKindZeroAndClampsNegatives() {
        // Kind 0 raises to the inverse exponent, so 9 to the power 1/2 gives 3; kind 1 uses the
        // exponent directly, so 9 squared gives 81.
        assertEquals(3.0, new PowerCurve(2, 0).apply(9), 1e-9);
        assertEquals(81.0, new PowerCurve(2, 1).apply(9), 1e-9);
        // A negative input gives exactly 0.
        assertEquals(0.0, new PowerCurve(0.5, 1).apply(-4), 0.0);
    }
}
