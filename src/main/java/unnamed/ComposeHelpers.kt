/*
 * Groups unrelated helpers on one object: builders that take a ti1 composer and a changed bitmask,
 * key-event routing for activities, dialogs and other windows, text-range and bit-packing
 * utilities, a SQLite schema reader, async and lazy factories, and a weighted song picker. Shared
 * state is limited to the reflection caches that dispatchKeyEvent fills on first use and to the
 * cached music-note vector. Each composer-taking function computes a dirty mask from its arguments
 * and runs its body, or calls composer.R() when composer.O returns false. Afterwards it stores a
 * lambda capturing its original arguments in the scope from composer.s(). pickSongs relies on
 * normalizeKeyword, resolveId and isStrongMatch for every comparison of artists, genres and ids.
 */
package unnamed

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.Window
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

object ComposeHelpers {
    /**
     * Set after the first lookup attempt for onMenuKeyEvent, whether or not it succeeded, so a
     * failed lookup is never retried and onMenuKeyEventMethod stays null.
     */
    var methodLookupDone = false
    /**
     * Holds the action bar's public onMenuKeyEvent(KeyEvent) method once found; stays null when
     * the action bar class has none.
     */
    var onMenuKeyEventMethod: Method? = null
    /**
     * Same once-only flag for the Dialog mOnKeyListener field lookup in dispatchKeyEvent.
     */
    var fieldLookupDone = false
    /**
     * The Dialog field made accessible by that lookup; null when the field does not exist.
     */
    var onKeyListenerField: Field? = null
    /**
     * Filled by the musicNoteIcon getter on first read and returned on every later read.
     */
    var cachedMusicNoteIcon: es1? = null
    var secondaryIcon: es1? = null

    /**
     * Runs the r14 block built from owner and scope through u20.L and returns its result; a
     * matching ks4 ends the call with null, any other ks4 is rethrown, and other exceptions are
     * not caught here.
     */
    suspend fun runCoroutine(scope: Flow<Any?>, owner: r14): Any? {
        return try {
            u20.L(r14(owner, scope, null))
        } catch (e: ks4) {
            // Only swallow the abort raised for this owner.
            if (e.k != owner.hashCode()) {
                throw e
            }
            null
        }
    }

    fun AnimatedDropDownMenu(
        modifier: dw2,
        expandedState: zz2,
        transformOriginState: yz2,
        scrollState: z04,
        shape: c84,
        containerColor: Long,
        shadowElevation: Float,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: ti1,
        changed: Int,
    ) {
        composer.Z(848986741)
        // Each argument ORs one of two bits into dirty on top of the caller's changed bits, the
        // higher bit when its composer check returns true (4 versus 2 for modifier, 32 versus 16
        // for expandedState). transformOriginState adds no bits, yet it still reaches the layer
        // block and the restart lambda.
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(expandedState)) 32 else 16) or
            (if (composer.f(scrollState)) 2048 else 1024) or (if (composer.f(shape)) 16384 else 8192) or
            (if (composer.e(containerColor)) 131072 else 65536) or (if (composer.c(0.0f)) 1048576 else 524288) or
            (if (composer.c(shadowElevation)) 8388608 else 4194304) or (if (composer.f(null)) 67108864 else 33554432) or
            (if (composer.h(content)) 536870912 else 268435456)
        // 306783378 is 0x12492492, so the second argument is false only when dirty, masked by
        // 0x12492493, has exactly those bits set and bit 0 clear; when composer.O returns false
        // only composer.R() runs.
        if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            // The transition follows expandedState; (dirty shr 3 and 0xe) moves expandedState's
            // bits 32/16 down to 4/2, and 0x30 is added to that flags argument.
            val transition = v12.F(expandedState, "DropDownMenu", composer, (dirty shr 3 and 0xe) or 0x30)
            val targetState = transition.d
            val scaleSpec = u12.A(ax2.FastSpatial, composer)
            val alphaSpec = u12.A(ax2.FastEffects, composer)
            val converter = px1.p

            val currentExpanded = transition.c() as Boolean
            composer.X(143964305)
            // Scale runs from 0.8 when collapsed to 1.0 when expanded, computed once for the
            // transition's current state and once for its target, each value bracketed by a
            // composer.X(143964305) and p(false) pair.
            val currentScale = if (currentExpanded) 1.0f else 0.8f
            composer.p(false)
            val targetExpanded = targetState.value as Boolean
            composer.X(143964305)
            val targetScale = if (targetExpanded) 1.0f else 0.8f
            composer.p(false)
            transition.f()
            composer.X(-745957716)
            composer.p(false)
            // Scale and alpha come from the same transition and converter px1.p, with the
            // FastSpatial spec for scale and FastEffects for alpha.
            val scale = v12.e(transition, currentScale, targetScale, scaleSpec, converter, composer, 0)

            val currentVisible = transition.c() as Boolean
            composer.X(892761509)
            // Alpha follows the same pattern with 0.0 for hidden and 1.0 for shown.
            val currentAlpha = if (currentVisible) 1.0f else 0.0f
            composer.p(false)
            val targetVisible = targetState.value as Boolean
            composer.X(892761509)
            val targetAlpha = if (!targetVisible) 0.0f else 1.0f
            composer.p(false)
            transition.f()
            composer.X(2839488)
            composer.p(false)
            val alpha = v12.e(transition, currentAlpha, targetAlpha, alphaSpec, converter, composer, 0)

            val inspectionMode = composer.j(sv1.a) as Boolean
            // The cached layer block is rebuilt when inspection mode, scale or alpha report a
            // change, when expandedState's dirty bits are exactly 32, or when the stored slot
            // holds ue0.a; otherwise the block from the previous pass is reused.
            val invalid = composer.g(inspectionMode) or composer.f(scale) or
                ((dirty and 0x70) == 32) or composer.f(alpha)
            var layerBlock = composer.L()
            if (invalid || layerBlock === ue0.a) {
                val block = vs2(inspectionMode, expandedState, transformOriginState, scale, alpha)
                composer.h0(block)
                layerBlock = block
            }
            // The layer block wraps aw2.j and becomes the modifier for qj4.a; the caller's
            // modifier goes into the ys2 content instead, together with scrollState and content.
            val layerModifier = cc.U(aw2.j, layerBlock as kh1)
            val surfaceContent = yx4.d0(-1463404422, ys2(modifier, scrollState, content, 0.toByte()), composer)
            // The qj4.a flags are assembled from dirty shifted right by 9 and by 6, with 0xc00000
            // always set and 8 as the last argument.
            val shifted9 = dirty shr 9
            val shifted6 = dirty shr 6
            qj4.a(
                layerModifier, shape, containerColor, 0L, 0.0f, shadowElevation, surfaceContent, composer,
                (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                    (0x70000 and shifted6) or (shifted6 and 0x380000),
                8
            )
        } else {
            composer.R()
        }
        // Runs on both branches: when composer.s() returns a scope, its d receives a ws2 holding
        // the original arguments and changed, not the computed dirty.
        val scope = composer.s()
        if (scope != null) {
            scope.d = ws2(
                modifier, expandedState, transformOriginState, scrollState, shape,
                containerColor, shadowElevation, content, changed
            )
        }
    }

    /**
     * Builds one row: style is wrapped through va3.o with state and onRowHeightChange, then ka4.c,
     * then ka4.m with 112, 48, 280 and 8, and onMenuDismissRequest is attached through xp.K; the
     * row's content is an e00 lambda over style2, offset, onRowHeightChange, alignment and type.
     */
    fun SectionContent(
        type: yh1,
        state: ih1,
        style: dw2,
        style2: yh1,
        alignment: yh1,
        onRowHeightChange: Boolean,
        offset: os2,
        onMenuDismissRequest: ea3,
        composer: ti1,
        varChanged: Int
    ) {
        composer.Z(-1325192924)
        // Unlike AnimatedDropDownMenu, an argument is checked only when the caller left its
        // two-bit slot in varChanged at zero; e.g. varChanged with any of bits 6 set keeps type's
        // bits as given and skips composer.h(type).
        var dirty = if ((varChanged and 6) == 0) {
            (if (composer.h(type)) 4 else 2) or varChanged
        } else {
            varChanged
        }
        if ((varChanged and 0x30) == 0) {
            dirty = dirty or (if (composer.h(state)) 32 else 16)
        }
        if ((varChanged and 0x180) == 0) {
            dirty = dirty or (if (composer.f(style)) 256 else 128)
        }
        if ((varChanged and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(style2)) 2048 else 1024)
        }
        if ((varChanged and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(alignment)) 16384 else 8192)
        }
        if ((0x30000 and varChanged) == 0) {
            dirty = dirty or (if (composer.g(onRowHeightChange)) 131072 else 65536)
        }
        if ((0x180000 and varChanged) == 0) {
            dirty = dirty or (if (composer.f(offset)) 1048576 else 524288)
        }
        if ((0xc00000 and varChanged) == 0) {
            dirty = dirty or (if (composer.f(onMenuDismissRequest)) 8388608 else 4194304)
        }
        if ((0x6000000 and varChanged) == 0) {
            dirty = dirty or (if (composer.f(null)) 67108864 else 33554432)
        }
        // 38347922 is 0x2492492, so the second argument is false only when bit 0 is clear and
        // exactly those masked bits are set.
        if (composer.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val rowModifier = xp.K(
                ka4.m(
                    ka4.c(va3.o(style, null, tw3.a(0.0f, 6, 0L, true), onRowHeightChange, null, state, 24), 1.0f),
                    112.0f, 48.0f, 280.0f, 8
                ),
                onMenuDismissRequest
            )
            val verticalAlignment = b8.u
            val measurePolicy = ux3.a(kc5.a, verticalAlignment, composer, 48)
            val compositeKeyHash = na5.n(composer)
            val localMap = composer.l()
            val materialized = mu.P(composer, rowModifier)
            // Node setup order: composer.b0(), then k(b22.Y) when composer.S is true or k0()
            // otherwise, then the measure policy, local map, key hash and materialized modifier
            // are written; composer.p(true) closes it after the content.
            composer.b0()
            if (composer.S) {
                composer.k(b22.Y)
            } else {
                composer.k0()
            }
            o12.A(b8.L, composer, measurePolicy)
            o12.A(b8.K, composer, localMap)
            val setCompositeKeyHash = b8.M
            // The key hash is written only when composer.S is true or px1.g finds the stored value
            // different, so an unchanged hash is not rewritten.
            if (composer.S || !px1.g(composer.L(), compositeKeyHash)) {
                s83.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            o12.A(b8.J, composer, materialized)
            // Content is wrapped by cq4.a with field m of the ly4 read from ny4.a.
            cq4.a(
                (composer.j(ny4.a) as ly4).m,
                yx4.d0(865999929, e00(style2, offset, onRowHeightChange, alignment, type), composer),
                composer,
                48
            )
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = xs2(
                type, state, style, style2, alignment, onRowHeightChange, offset, onMenuDismissRequest, varChanged
            )
        }
    }

    /**
     * Shows the text of every asset under licenses/ in an ox1.a dialog; lambda is its first
     * argument and is also captured by the first slot lambda.
     */
    fun LicensesDialog(lambda: ih1, composer: ti1, changed: Int) {
        composer.Z(1168513280)
        // composer.O gets bit 0 of changed and whether changed's low two bits differ from 2; when
        // it returns false only composer.R() runs.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val context = composer.j(dc.b) as Context
            val contextChanged = composer.f(context)
            var assets = composer.L()
            // Assets are read only when the context check reports a change or the slot holds
            // ue0.a, then stored with h0, so later passes reuse the string without reopening
            // files; reading happens on the calling thread.
            if (contextChanged || assets === ue0.a) {
                // Files are sorted by name and each becomes its name, a blank line and its text,
                // joined by blank lines; e.g. a.txt and b.txt give "a.txt\n\n<a
                // text>\n\nb.txt\n\n<b text>". A null list yields an empty string, and use closes
                // each stream after reading.
                assets =
                    (context.assets.list("licenses") ?: arrayOf<String>()).sortedArray().joinToString("\n\n") { file ->
                        val content =
                            context.assets.open("licenses/$file").bufferedReader().use { it.readText() }
                        "$file\n\n$content"
                    }
                composer.h0(assets)
            }
            val text = assets as String
            ox1.a(
                lambda, yx4.d0(-923095736, k(lambda, 7.toByte()), composer), null, null, va3.l,
                yx4.d0(164704013, pl0(text, 6.toByte()), composer), null, 0L, 0L, 0L, 0L, null, composer,
                1769526, 16284
            )
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = k(lambda, changed, 8.toByte())
        }
    }

    suspend fun firstMatchingResult(token: bk4): Any? {
        // Keeps awaiting token.a(hl3.Main) until an event has bit 0x02 or 0x40 set in d and every
        // change satisfies u12.g, then returns that event's first change; events failing either
        // check are dropped.
        while (true) {
            val event = token.a(hl3.Main) as gl3
            val changes = event.a
            if ((event.d and 0x42) != 0) {
                if (changes.all { u12.g(it as nl3) }) {
                    return changes[0]
                }
            }
        }
    }

    /**
     * Returns 0 when the permission is held and its app op, if any, reports mode 0; -1 when
     * checkPermission gives -1 or no package is found for the uid; -2 when the app op reports any
     * other mode.
     */
    fun checkPermissionOp(
        context: Context,
        permission: String,
    ): Int {
        val myPid: Int = Process.myPid()
        val myUid: Int = Process.myUid()
        var packageName: String? = context.packageName
        // Only this process's own pid and uid are checked; a permission with no app op
        // (permissionToOp returns null) returns 0 after this check alone.
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                // With no package name, the first package listed for the uid is used; an empty or
                // null list returns -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = Process.myUid()
                val currentPackage = context.packageName
                val mode: Int
                // Both uids come from Process.myUid(), so this branch turns on whether the
                // context's package equals packageName.
                if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                    // On API 29+, the op is checked for the Binder calling uid with packageName,
                    // then, only if that gives 0, again for this uid with ll.f(context); a missing
                    // AppOpsManager counts as mode 1, which ends as -2.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOps = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        var result = if (appOps == null) {
                            1
                        } else {
                            appOps.checkOpNoThrow(op, callingUid, packageName)
                        }
                        if (result == 0) {
                            val opPackage = ll.f(context)
                            result = appOps?.checkOpNoThrow(op, myUid, opPackage) ?: 1
                        }
                        mode = result
                    } else {
                        // Below API 29, and whenever the packages differ, noteProxyOpNoThrow
                        // decides the mode.
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    suspend fun collectUntilDone(
        scope: rl3,
        target: ao4,
    ) {
        // Suspends in the same u20.L as runCoroutine, here with an lm block over scope and target
        // and no exception handling, so any failure reaches the caller.
        u20.L(lm(scope, target, null, 6.toByte()))
    }

    /**
     * Returns false at once for a null component. On API 28+ the event goes straight to
     * component.d; below that, activities and dialogs are driven step by step, and any other
     * window tries t35.c on view before component.d.
     */
    fun dispatchKeyEvent(
        component: xz1?,
        view: View?,
        window: Window.Callback?,
        event: KeyEvent,
    ): Boolean {
        if (component != null) {
            return if (Build.VERSION.SDK_INT >= 28) {
                component.d(event)
            } else if (window is Activity) {
                // Activity path: notify user interaction, offer key 82 to the action bar when the
                // window has feature 8, then the window, then the decor view through t35.c, and
                // finally the activity's own callbacks via KeyEvent.dispatch.
                window.onUserInteraction()
                val window2 = window.window
                if (window2.hasFeature(8)) {
                    val actionBar = window.actionBar
                    if (event.keyCode == 82 && actionBar != null) {
                        var extended = false
                        // Reflection runs once per process; the result, including a null method,
                        // is cached in the object's fields.
                        if (!methodLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            } catch (e: NoSuchMethodException) {
                            }
                            methodLookupDone = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                // A null or false result, or an access or invocation failure, lets
                                // the event continue to the window.
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    extended = result as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        if (extended) {
                            return true
                        }
                    }
                }
                if (window2.superDispatchKeyEvent(event)) {
                    true
                } else {
                    val decorView = window2.decorView
                    t35.c(decorView, event) ||
                        event.dispatch(window, decorView?.keyDispatcherState, window)
                }
            } else if (window !is Dialog) {
                (view != null && t35.c(view, event)) || component.d(event)
            } else {
                // The dialog's private key listener is read by reflection; if the field lookup or
                // the read fails, the listener is treated as absent.
                if (!fieldLookupDone) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    fieldLookupDone = true
                }
                val field2 = onKeyListenerField
                val listenerO: DialogInterface.OnKeyListener? = if (field2 != null) {
                    try {
                        field2.get(window) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that consumes the key ends dispatch with true; otherwise the window,
                // then t35.c on the decor view, then KeyEvent.dispatch to the dialog are tried,
                // and true is returned when either of the first two handles it.
                if (listenerO == null || !listenerO.onKey(window, event.keyCode, event)) {
                    val window3 = window.window!!
                    if (!window3.superDispatchKeyEvent(event)) {
                        val decorView = window3.decorView
                        if (!t35.c(decorView, event)) {
                            return event.dispatch(window, decorView?.keyDispatcherState, window)
                        }
                    }
                }
                true
            }
        }
        return false
    }

    fun longsEqual(first: Long, second: Long): Boolean {
        return first == second
    }

    val musicNoteIcon: es1
        get() {
            // Builds the vector once, named Outlined.MusicNote with 24-unit sizes and a single
            // path filled with ce4(y90.b), and caches it; later reads skip the path commands.
            val currentMusicNoteIcon = cachedMusicNoteIcon
            if (currentMusicNoteIcon != null) {
                return currentMusicNoteIcon
            }

            val builder = ds1(
                "Outlined.MusicNote",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
            )
            val fill = ce4(y90.b)

            val childPath = bv2(1.toByte())
            childPath.p(12.0f, 3.0f)
            childPath.o(0.01f, 10.55f)
            childPath.j(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f)
            childPath.i(7.79f, 13.0f, 6.0f, 14.79f, 6.0f, 17.0f)
            childPath.r(1.79f, 4.0f, 4.01f, 4.0f)
            childPath.q(14.0f, 19.21f, 14.0f, 17.0f)
            childPath.n(14.0f, 7.0f)
            childPath.m(4.0f)
            childPath.n(18.0f, 3.0f)
            childPath.m(-6.0f)
            childPath.h()
            childPath.p(10.01f, 19.0f)
            childPath.j(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            childPath.r(0.9f, -2.0f, 2.0f, -2.0f)
            childPath.r(2.0f, 0.9f, 2.0f, 2.0f)
            childPath.r(-0.9f, 2.0f, -2.0f, 2.0f)
            childPath.h()

            ds1.a(builder, childPath.b, fill)
            val vector = builder.b()

            cachedMusicNoteIcon = vector
            return vector
        }

    /**
     * Returns the slice of edit.a between nq4.f and nq4.e of the same selection edit.b.
     */
    fun selectedText(edit: qp4): yh {
        val text = edit.a
        val selection = edit.b
        return text.subSequence(nq4.f(selection), nq4.e(selection))
    }

    fun textAfterCursor(edit: qp4, maxChars: Int): yh {
        val text = edit.a
        val selection = edit.b
        // Both bounds start from nq4.e(selection), so the slice begins there and runs at most
        // maxChars further. Example: length 10, position 7, maxChars 5 gives sum 12, clamped to
        // 10, so chars 7..10; with maxChars Int.MAX_VALUE the sum wraps negative and the test
        // picks 10.
        val start = nq4.e(selection)
        val end = nq4.e(selection)
        val sum = end + maxChars
        // On Int overflow the end is clamped to the text length.
        return text.subSequence(
            start,
            Math.min(if (((maxChars xor sum) and (end xor sum)) < 0) text.k.length else sum, text.k.length)
        )
    }

    fun textBeforeCursor(edit: qp4, maxChars: Int): yh {
        val text = edit.a
        val selection = edit.b
        val start = nq4.f(selection)
        // Example: position 3, maxChars 5 gives difference -2, raised to 0, so chars 0..3; if the
        // subtraction wraps, start and maxChars differ in sign and the result's sign differs from
        // start, so 0 is used.
        val difference = start - maxChars
        // On Int overflow the start is clamped to 0.
        return text.subSequence(
            Math.max(0, if (((start xor difference) and (maxChars xor start)) < 0) 0 else difference),
            nq4.f(selection)
        )
    }

    fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
        // nextSpanTransition from -1 yields the first offset where a span of type starts or ends,
        // or length when there is none, so a span starting at 0 is found too; true when that
        // offset differs from length.
        return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
    }

    fun createStateHolder(locals: yh1): f64 {
        // The new f64 is passed twice to g73.x, together with locals, and the result becomes its l
        // before it is returned.
        val iterator = f64()
        iterator.l = g73.x(iterator, iterator, locals)
        return iterator
    }

    /**
     * Submits one hn2 task to executor and returns a y43 wrapping the n40 future tied to
     * completer; the task receives target, name, callback, a fresh az2 and the completer.
     */
    fun executeAsync(target: h5, name: String, executor: Executor, callback: ih1): y43 {
        val done = Unit
        val cancellation = az2()
        val completer = k40()
        completer.c = uu3()
        val future = n40(completer)
        completer.b = future
        // completer.a holds s83's class until execute returns, then Unit; if execute throws, the
        // exception goes to future.k.j, a keeps the class, and the y43 is still returned.
        completer.a = s83::class.java
        try {
            executor.execute(hn2(target, name, callback, cancellation, completer))
            completer.a = done
        } catch (e: Exception) {
            future.k.j(e)
        }
        val result = y43()
        result.j = future
        return result
    }

    fun createSourceForMode(mode: LazyThreadSafetyMode, config: ih1): Lazy<Any?>? {
        val uninitialized = qw2.N
        // Picks by LazyThreadSafetyMode ordinal: SYNCHRONIZED (0) gives lk4(config), PUBLICATION
        // (1) an oy3 and NONE (2) an sz4, the last two holding config with qw2.N as their starting
        // k; any other ordinal calls f.c() and returns null.
        val ordinal = mode.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    val holder = sz4()
                    holder.j = config
                    holder.k = uninitialized
                    return holder
                }
                f.c()
                return null
            }
            val holder = oy3()
            holder.j = config
            holder.k = uninitialized
            return holder
        }
        return lk4(config)
    }

    fun createDataStore(
        name: String,
        produceMigrations: o23,
        defaults: Int,
    ): dn3 {
        // Bit 4 of defaults swaps produceMigrations for xk3(4): defaults 4 ignores
        // produceMigrations, defaults 0 uses it.
        val migrations: kh1 = if ((defaults and 4) != 0) xk3(4.toByte()) else produceMigrations
        val dispatcher = Dispatchers.IO
        val job = u12.b()
        // The dn3 scope runs on Dispatchers.IO combined through cc.b0 with the job from u12.b.
        val scope = u20.m(cc.b0(dispatcher, job))
        return dn3(name, migrations, scope)
    }

    fun readTableInfo(
        connection: ey3,
        tableName: String,
    ): ql4 {
        val columns: Map<*, *> = connection.T("PRAGMA table_info(`$tableName`)").use { cursor ->
            if (!cursor.L()) {
                emptyMap<Any?, Any?>()
            } else {
                val nameIndex = v12.c(cursor, "name")
                val typeIndex = v12.c(cursor, "type")
                val notNullIndex = v12.c(cursor, "notnull")
                val pkIndex = v12.c(cursor, "pk")
                val dfltIndex = v12.c(cursor, "dflt_value")
                val builder = lh2()
                do {
                    val colName = cursor.l(nameIndex)
                    val type = cursor.l(typeIndex)
                    // Each column becomes an nl4 with its pk position, a fixed 2, name, declared
                    // type, default text (null for SQL NULL) and notnull as a boolean.
                    val nonNull = cursor.getLong(notNullIndex) != 0L
                    val pk = cursor.getLong(pkIndex).toInt()
                    val dfltValue = if (cursor.isNull(dfltIndex)) null else cursor.l(dfltIndex)
                    builder.put(colName, nl4(pk, 2, colName, type, dfltValue, nonNull))
                } while (cursor.L())
                builder.b()
            }
        }

        val foreignKeys = connection.T("PRAGMA foreign_key_list(`$tableName`)").use { foreignKeysCursor ->
            val idIndex = v12.c(foreignKeysCursor, "id")
            val seqIndex = v12.c(foreignKeysCursor, "seq")
            val tableIndex = v12.c(foreignKeysCursor, "table")
            val onDeleteIndex = v12.c(foreignKeysCursor, "on_delete")
            val onUpdateIndex = v12.c(foreignKeysCursor, "on_update")
            // zz1.I reads the column pairs from this cursor first; reset is called before the loop
            // walks the same rows again.
            val columnPairs = zz1.I(foreignKeysCursor)
            foreignKeysCursor.reset()
            val keys = m74()
            while (foreignKeysCursor.L()) {
                // One entry per key (its first row); its columns come from all rows with the same id.
                if (foreignKeysCursor.getLong(seqIndex) != 0L) {
                    continue
                }
                val id = foreignKeysCursor.getLong(idIndex).toInt()
                val fromColumns = ArrayList<String>()
                val referenceColumns = ArrayList<String>()
                // Example: a two-column key with id 0 has rows seq 0 and seq 1; the seq 0 row
                // produces one ol4 whose from and to lists come from the pairs whose j is 0, in
                // zz1.I's order.
                val matching = columnPairs.filter { (it as pf1).j == id }
                for (pair in matching) {
                    pair as pf1
                    fromColumns.add(pair.l)
                    referenceColumns.add(pair.m)
                }
                keys.add(
                    ol4(
                        foreignKeysCursor.l(tableIndex),
                        foreignKeysCursor.l(onDeleteIndex),
                        foreignKeysCursor.l(onUpdateIndex),
                        fromColumns,
                        referenceColumns
                    )
                )
            }
            u74.i(keys)
        }

        val indices = connection.T("PRAGMA index_list(`$tableName`)").use { indexCursor ->
            val nameIndex = v12.c(indexCursor, "name")
            val originIndex = v12.c(indexCursor, "origin")
            val uniqueIndex = v12.c(indexCursor, "unique")

            // When any of name, origin or unique cannot be located (-1), indices is null rather
            // than an empty list.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                null
            } else {
                val result = m74()
                var success = true
                while (indexCursor.L()) {
                    // Only origin "c" rows, indices made by CREATE INDEX, are read; "u" and "pk"
                    // rows from UNIQUE and PRIMARY KEY constraints are skipped.
                    if ("c" != indexCursor.l(originIndex)) {
                        continue
                    }

                    val index = zz1.J(connection, indexCursor.l(nameIndex), indexCursor.getLong(uniqueIndex) == 1L)
                    // One index that zz1.J cannot read makes the whole indices value null.
                    if (index == null) {
                        success = false
                        break
                    }

                    result.add(index)
                }

                if (success) {
                    u74.i(result)
                } else {
                    null
                }
            }
        }

        return ql4(tableName, columns, foreignKeys, indices)
    }

    fun isStrongMatch(
        profile: SeedProfile,
        song: Song,
    ): Boolean {
        // True only for a seed-related song with similarity at least 0.15; a missing similarity
        // counts as 0.0, so related with 0.2 is strong, related with 0.1 or unrelated with 0.9 is
        // not.
        return profile.relatedIds.contains(song.songId) && (profile.similarity[song.songId] ?: 0.0) >= 0.15
    }

    @JvmStatic
    fun normalizeKeyword(value: String?): String? {
        // Trims and lowercases with Locale.ROOT and turns blank text into null: "  Rock " becomes
        // "rock", while "   " and null give null. pickSongs compares artists and genres only in
        // this form.
        return value?.trim()?.lowercase(Locale.ROOT)?.ifEmpty { null }
    }

    fun multiplyPackedFloats(a: Long, b: Long): Long {
        // Treats each Long as two floats, high 32 bits and low 32 bits, and multiplies lane by
        // lane; e.g. (2.0, 3.0) times (0.5, 4.0) gives (1.0, 12.0).
        val high = intBitsToFloat((a shr 32).toInt()) * intBitsToFloat((b shr 32).toInt())
        val low = intBitsToFloat((a and 4294967295L).toInt()) * intBitsToFloat((b and 4294967295L).toInt())
        // The low lane is masked to 32 bits before the OR so a negative float's sign extension
        // cannot overwrite the high lane.
        return floatToRawIntBits(high).toLong() shl 32 or (floatToRawIntBits(
            low
        ).toLong() and 4294967295L)
    }

    fun pairOf(first: Any?, second: Any?): la3 = la3(first, second)

    // Remaps each 3-bit flag group: the middle bit absorbs the top bit, the top bit stays only when both were set.
    @JvmStatic
    fun mixBits(x: Int): Int {
        // Example for the lowest group: 0b100 becomes 0b010, 0b010 stays 0b010 and 0b110 stays
        // 0b110; bit 0 of each group and bits 30 and 31 pass through unchanged.
        val middle = 0x12492492 and x
        val top = 0x24924924 and x
        return (x and 0xc9249249.toInt()) or ((top shr 1) or middle) or ((middle shl 1) and top)
    }

    fun resolveId(state: LoadResult, songId: Long): Long {
        // Returns the alias target, or songId when there is none; pickSongs resolves every id
        // through this so aliased copies count as one song.
        return state.aliases[songId] ?: songId
    }

    /**
     * Returns up to count songs drawn by weighted random choice from state.entries, whose j is a
     * Song and k a base weight. Each round narrows the candidates through filters that fall back
     * to the wider list when they would leave nothing, turns scores into weights, blends them
     * toward seed similarity, scales by artist, genre and album weights and rolls once. Fewer than
     * count come back when candidates run out.
     */
    fun pickSongs(
        state: LoadResult,
        queue: List<Song>,
        count: Int,
        random: RandomSource,
        extraSongs: ArrayList<Song>?,
        excludedArtists: Set<String?>?,
        flags: Int,
    ): ArrayList<Song> {
        // Flag bits: 0x10 also blocks songs in queue, 0x20 drops extraSongs, 0x40 drops
        // excludedArtists, and 0x80 turns off the refill pass.
        val includeQueue = (flags and 0x10) != 0
        var queueIds: Iterable<Long> = emptyList()
        val extra: Iterable<Song>? = if ((flags and 0x20) != 0) emptyList() else extraSongs
        val excluded: Set<String?>? = if ((flags and 0x40) != 0) emptySet() else excludedArtists
        val allowRefill = (flags and 0x80) == 0
        val now = System.currentTimeMillis()
        val seed = state.seed
        val offset = state.offset
        val excludedIds = state.played
        if (includeQueue) {
            queueIds = queue.map { it.songId }
        }
        // Blocked ids are played songs plus, with flag 0x10, the queue, all resolved; entries are
        // deduplicated by resolved id, keeping the first of each.
        val blockedIds = (excludedIds + queueIds).map { resolveId(state, (it as Number).toLong()) }.toSet()
        val uniqueCandidates = state.entries.distinctBy { resolveId(state, (it.j as Song).songId) }

        val zone = TimeZone.getDefault()
        // Each track's score is its decayed score at now in the default time zone plus any
        // scoreBonus for the same key.
        val scores = state.trackStats.mapValues { entry ->
            val base = entry.value.score(now, state.decayParams, zone, null)
            base + (state.scoreBonus[entry.key] ?: 0.0)
        }

        val pool = ArrayList(uniqueCandidates.filter { !blockedIds.contains(resolveId(state, (it.j as Song).songId)) })
        // Refill spacing is at most 30 and at most half the distinct candidates: 40 candidates
        // give 20, 100 give 30.
        val minGap = Math.min(30, uniqueCandidates.size / 2)
        // Maps resolved id to its last slot; queue songs overwrite state.lastPositions with offset
        // plus their index.
        var positions: MutableMap<Long, Int> = state.lastPositions.toMutableMap()
        queue.forEachIndexed { index, song ->
            positions[resolveId(state, song.songId)] = offset + index
        }
        val picked = ArrayList<Song>()
        // Rolling window of the last four normalized artists, seeded from the queue's tail and
        // updated after each pick.
        val recentArtists = ArrayList(queue.takeLast(4).map { normalizeKeyword(it.artist) })
        var refilled = false
        while (picked.size < count) {
            // When the pool runs dry one refill is allowed unless flag 0x80 is set: every distinct
            // candidate not yet picked returns, blocked ones included. A second empty pool returns
            // what was picked.
            if (pool.isEmpty()) {
                if (!allowRefill || refilled) {
                    return picked
                }
                // Second pass: everything not picked yet, spaced by last play position.
                val pickedIds = picked.map { resolveId(state, it.songId) }.toSet()
                val refill = uniqueCandidates.filter { !pickedIds.contains(resolveId(state, (it.j as Song).songId)) }
                pool.addAll(refill)
                refilled = true
            }
            val base = queue.size + offset
            // Absolute slot being filled: queue size plus offset plus picks so far.
            val position = picked.size + base
            var filtered: List<la3>
            var choices: List<la3>
            if (!refilled) {
                filtered = pool
                choices = filtered
            } else {
                val spaced = ArrayList<la3>()
                filtered = spaced
                choices = spaced
                // After a refill a candidate needs more than minGap slots since its last position;
                // unknown ones use -1073741824 and always pass. With position 50 and minGap 20,
                // last 25 passes and last 35 does not.
                for (candidate in pool) {
                    val last = positions[resolveId(state, (candidate.j as Song).songId)]
                    if (position - (last ?: -1073741824) > minGap) {
                        spaced.add(candidate)
                    }
                }
            }
            // Nothing passes the spacing rule, so picking stops with the songs chosen so far.
            if (choices.isEmpty()) {
                break
            }
            val history = queue + picked
            if (seed != null) {
                val seedSong = seed.song
                val relatedIds = seed.relatedIds
                val historyCopies = history.map { Song.copy(it, resolveId(state, it.songId), 0, null, null, null, null, null, 0, 0, 0, null, null, 0x3FFFFE) }
                val extraCopies = extra!!.map { Song.copy(it, resolveId(state, it.songId), 0, null, null, null, null, null, 0, 0, 0, null, null, 0x3FFFFE) }
                // Seed rules apply only to the first 20 slots. recentHistory drops max(0, 1 -
                // offset) leading songs and keeps max(0, 20 - max(0, offset - 1)): offset 0 drops
                // one and keeps 20, offset 5 drops none and keeps 16.
                if (position <= 20) {
                    var dropCount = 1 - offset
                    if (dropCount < 0) {
                        dropCount = 0
                    }
                    val afterDrop = historyCopies.drop(dropCount)
                    var olderCount = offset - 1
                    if (olderCount < 0) {
                        olderCount = 0
                    }
                    var takeCount = 20 - olderCount
                    if (takeCount < 0) {
                        takeCount = 0
                    }
                    val recentHistory = afterDrop.take(takeCount).distinctBy { it.songId }
                    // context joins that history with the extra songs, deduplicated by resolved
                    // id, and supplies the artist and album counts for the limits below.
                    val context = (recentHistory + extraCopies).distinctBy { it.songId }
                    val artistKeys = context.mapNotNull { normalizeKeyword(it.artist) }
                    val artistCounts = artistKeys.groupingBy { it }.eachCount()
                    val albumSongs = context.filter { it.albumId > 0L }
                    val albumCounts = albumSongs.groupingBy { it.albumId }.eachCount()

                    // At most two songs per artist, and per album (one for the seed's album).
                    val diverse = ArrayList<la3>()
                    for (candidate in filtered) {
                        val key = normalizeKeyword((candidate.j as Song).artist)
                        if (key != null) {
                            val artistCount = (artistCounts[key] as Int?) ?: 0
                            key == normalizeKeyword(seedSong.artist)
                            if (artistCount >= 2) {
                                continue
                            }
                        }
                        val song = candidate.j as Song
                        val albumId = song.albumId
                        if (albumId > 0L) {
                            val albumCount = albumCounts[albumId] as Int?
                            if ((albumCount ?: 0) >= (if (song.albumId == seedSong.albumId) 1 else 2)) {
                                continue
                            }
                        }
                        diverse.add(candidate)
                    }
                    // If both limits remove everything, only the artist limit applies; if that
                    // also leaves nothing, filtered stays as it was.
                    if (diverse.isEmpty()) {
                        val artistLimited = ArrayList<la3>()
                        for (candidate in filtered) {
                            val key = normalizeKeyword((candidate.j as Song).artist)
                            if (key != null) {
                                val artistCount = (artistCounts[key] as Int?) ?: 0
                                key == normalizeKeyword(seedSong.artist)
                                if (artistCount < 2) {
                                    artistLimited.add(candidate)
                                }
                            } else {
                                artistLimited.add(candidate)
                            }
                            choices = filtered
                        }
                        if (!artistLimited.isEmpty()) {
                            filtered = artistLimited
                        }
                    } else {
                        filtered = diverse
                    }

                    // The target is five seed-related songs in context; missingRelated is how many
                    // are still needed.
                    val targetRelated = Math.ceil(5.0).toInt()
                    val relatedInContext = context.count { relatedIds.contains(it.songId) }
                    val missingRelated = targetRelated - relatedInContext
                    val diverseSongs = diverse.map { it.j as Song }
                    val strongMatches = diverseSongs.filter { isStrongMatch(seed, it) }
                    // Runs only when the diverse strong matches could cover the shortfall.
                    if (missingRelated > 0 && strongMatches.size >= missingRelated) {
                        val strongByArtist = strongMatches.groupingBy { normalizeKeyword(it.artist) }.eachCount()
                        val strongByAlbum = strongMatches.groupingBy { it.albumId }.eachCount()
                        val strongByArtistAlbum = strongMatches.groupingBy { la3(normalizeKeyword(it.artist), it.albumId) }.eachCount()
                        // Keep only candidates that still leave enough strong matches reachable.
                        val keepsRelated = ArrayList<la3>()
                        for (candidate in filtered) {
                            val song = candidate.j as Song
                            val artist = song.artist
                            val albumId = song.albumId
                            val key = normalizeKeyword(artist)
                            val artistFull: Boolean
                            if (key != null) {
                                val artistCount = (artistCounts[key] as Int?) ?: 0
                                key == normalizeKeyword(seedSong.artist)
                                artistFull = artistCount + 1 == 2
                            } else {
                                artistFull = false
                            }
                            val albumFull: Boolean
                            if (albumId > 0L) {
                                var albumCount = (albumCounts[albumId] as Int?) ?: 0
                                albumCount++
                                albumFull = albumCount == (if (albumId == seedSong.albumId) 1 else 2)
                            } else {
                                albumFull = false
                            }
                            val strong = isStrongMatch(seed, song)
                            val lostByArtist = if (artistFull) (strongByArtist[key] as Int?) ?: 0 else 0
                            val lostByAlbum = if (albumFull) (strongByAlbum[albumId] as Int?) ?: 0 else 0
                            val lostByBoth = if (artistFull && albumFull) {
                                (strongByArtistAlbum[la3(key, albumId)] as Int?) ?: 0
                            } else {
                                0
                            }
                            // lost counts strong matches this pick would shut out: those of an
                            // artist or album it fills, minus the overlap counted twice, plus
                            // itself if strong and not yet counted. E.g. 4 strong, 3 missing, a
                            // non-strong candidate filling an artist with 2 strong ones: 4 - 2 = 2
                            // < 3, so it is dropped.
                            val lost = lostByArtist + lostByAlbum - lostByBoth +
                                (if (strong && !artistFull && !albumFull) 1 else 0)
                            if (strongMatches.size - lost >= missingRelated - (if (strong) 1 else 0)) {
                                keepsRelated.add(candidate)
                            }
                        }
                        if (!keepsRelated.isEmpty()) {
                            filtered = keepsRelated
                            choices = filtered
                        } else {
                            choices = filtered
                        }
                    } else {
                        choices = filtered
                    }
                    // In the first ten slots, when recent history has fewer than 8 distinct
                    // artists, artists absent from it are preferred.
                    if (position <= 10) {
                        val recentArtistKeys = recentHistory.mapNotNull { normalizeKeyword(it.artist) }.toSet()
                        if (recentArtistKeys.size < 8) {
                            val newArtists = filtered.filter {
                                val key = normalizeKeyword((it.j as Song).artist)
                                key != null && !recentArtistKeys.contains(key)
                            }
                            if (!newArtists.isEmpty()) {
                                filtered = newArtists
                                choices = filtered
                            }
                        }
                    }
                    val relatedInRecent = recentHistory.count { relatedIds.contains(it.songId) }
                    // At least a quarter of the slots should be seed-related: at position 8 this
                    // needs ceil(2.0) = 2 related songs in recent history, else strong matches are
                    // preferred.
                    if (relatedInRecent < Math.ceil(position * 0.25).toInt()) {
                        val strongChoices = filtered.filter { isStrongMatch(seed, it.j as Song) }
                        if (!strongChoices.isEmpty()) {
                            filtered = strongChoices
                            choices = filtered
                        }
                    }
                }
            }
            // Artists among the last four queue songs or picks are avoided when possible; excluded
            // artists then narrow only choices, not filtered, and only if something remains.
            val unrepeated = filtered.filter { !recentArtists.contains(normalizeKeyword((it.j as Song).artist)) }
            if (!unrepeated.isEmpty()) {
                filtered = unrepeated
                choices = filtered
            }
            if (!excluded!!.isEmpty()) {
                val allowed = filtered.filter { !excluded.contains(normalizeKeyword((it.j as Song).artist)) }
                if (!allowed.isEmpty()) {
                    choices = allowed
                }
            }
            val updatedPositions: MutableMap<Long, Int>
            // After a refill only the half played longest ago is kept, (size + 1) / 2 of them with
            // unknown positions first, so 5 choices keep 3.
            if (!refilled) {
                updatedPositions = positions
            } else {
                updatedPositions = positions
                choices = choices.sortedBy { updatedPositions[resolveId(state, (it.j as Song).songId)] ?: Int.MIN_VALUE }
                    .take((choices.size + 1) / 2)
            }
            if (choices.isEmpty()) {
                break
            }
            // Base weight k is replaced by the track's score when one exists and floored at 0.05,
            // so every choice keeps some chance.
            var weights: List<Double> = choices.map { candidate ->
                val song = candidate.j as Song
                var weight = (candidate.k as Number).toDouble()
                val score = scores[resolveId(state, song.songId)]
                if (score != null) {
                    weight = score
                }
                if (weight < 0.05) {
                    weight = 0.05
                }
                weight
            }
            // Share of the total weight moved towards songs similar to the seed.
            val seedBlend: Double
            // Blend falls linearly from 0.95 at slot 1 to 0.75 at slot 10, the constant being
            // their difference, then from 20 * 0.75 / 21, about 0.714, at slot 11 to about 0.036
            // at slot 30, and is 0 afterwards.
            if (seed != null) {
                if (position <= 10) {
                    var steps = position - 1
                    if (steps < 0) {
                        steps = 0
                    }
                    seedBlend = 0.95 - steps * 0.19999999999999996 / 9.0
                } else if (position <= 30) {
                    seedBlend = (31 - position) * 0.75 / 21.0
                } else {
                    seedBlend = 0.0
                }
            } else {
                seedBlend = 0.0
            }
            if (seedBlend != 0.0) {
                // Similarities below 0.15 for a strict seed, or 0.3 otherwise, count as zero.
                val threshold = if (seed != null && seed.strict) 0.15 else 0.3
                val similarities = choices.map { candidate ->
                    val song = candidate.j as Song
                    val similarity = if (seed != null) seed.similarity[song.songId] ?: 0.0 else 0.0
                    if (similarity >= threshold) similarity else 0.0
                }
                var weightedSimilarity = 0.0
                for (index in choices.indices) {
                    weightedSimilarity = similarities[index] * weights[index] + weightedSimilarity
                }
                var totalWeight = 0.0
                for (weight in weights) {
                    totalWeight = weight + totalWeight
                }
                // New weight is w(1 - b) + sim * w * b * T / S, with T the weight total and S the
                // similarity-weighted total, so the total stays T. E.g. weights 1 and 1,
                // similarities 0.5 and 0, b 0.5: T 2, S 0.5, giving 1.5 and 0.5. With S zero the
                // weights stay unchanged.
                if (weightedSimilarity != 0.0) {
                    val current = weights
                    weights = choices.indices.map { index ->
                        val kept = current[index] * (1.0 - seedBlend)
                        val boosted = current[index] * (seedBlend * totalWeight)
                        similarities[index] * boosted / weightedSimilarity + kept
                    }
                }
            }
            // Each weight is multiplied by exp of the summed artist, genre and album weights,
            // minus state.penalty when the genre equals state.avoided; missing entries add 0.
            val adjusted = weights.mapIndexed { index, weight ->
                val song = choices[index].j as Song
                val genre = song.genre
                val artistBoost = state.artistWeights[normalizeKeyword(song.artist)] ?: 0.0
                val genreBoost = artistBoost + (state.genreWeights[normalizeKeyword(genre)] ?: 0.0)
                val total = genreBoost + (state.albumWeights[song.albumId] ?: 0.0)
                val penalized = state.avoided
                Math.exp(
                    total - (if (penalized != null && penalized == normalizeKeyword(genre)) state.penalty else 0.0)
                ) * weight
            }
            // Weighted random pick.
            val roll = random.nextDouble()
            var sum = 0.0
            for (weight in adjusted) {
                sum += weight
            }
            // The first index whose running sum reaches roll times the total wins: weights 1 and 3
            // with roll 0.5 give 2, reached by the second weight. If rounding leaves no index, the
            // last choice is taken.
            var remaining = sum * roll
            var chosen: Int? = null
            for (index in adjusted.indices) {
                remaining -= adjusted[index]
                if (remaining <= 0.0) {
                    chosen = index
                    break
                }
            }
            val selected = choices[chosen ?: (choices.size - 1)]
            val song = selected.j as Song
            picked.add(song)
            // Recording the slot and removing the pick keep it out of later rounds and feed the
            // refill spacing test.
            updatedPositions[resolveId(state, song.id)] = position
            pool.remove(selected)
            recentArtists.add(normalizeKeyword(song.artist))
            // The window stays at four artists.
            if (recentArtists.size > 4) {
                recentArtists.removeAt(0)
            }
            positions = updatedPositions
        }
        return picked
    }

    @JvmStatic
    fun putClamped(map: Map<Any?, Double>, key: Any?, delta: Double): Map<Any?, Double> {
        val previous = map[key] ?: 0.0
        val nextWeight = (previous + delta).coerceIn(-12.0, 2.0)
        if (map.isEmpty()) return mapOf(key to nextWeight)

        val next = LinkedHashMap<Any?, Double>(map)
        next[key] = nextWeight
        return next
    }

}
