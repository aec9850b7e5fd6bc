/*
 * Producer whose kind selects which lazily computed result invoke returns. Most kinds return the
 * arguments bundle of a particular fragment, reporting an error and returning null when it is
 * missing. The other kinds build a scope for a type parameter, collect every variable and function
 * of a declaration scope, return a stored list, or update a payload fragment's state. The target
 * is stored untyped and cast per kind, so each kind must be paired with its matching target type,
 * or invoke throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment;
import com.ellavio.admission.ui.auth.profile.enviso_login.view.EnvisoLoginFragment;
import com.ellavio.admission.ui.auth.profile.enviso_tenant.view.EnvisoTenantFragment;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view.Configure2FAFragment;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragment;
import com.ellavio.admission.ui.auth.select_item.view.SelectItemFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.scan.browser.view.BrowserFragment;
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public final class FragmentArgsSupplier implements Producer {
    public final int kind;
    public final Object target;

    public FragmentArgsSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Stays null unless a bundle is found, so every fragment branch returns null after
        // reporting a missing bundle.
        Object obj = null;
        Bundle arguments;
        switch (this.kind) {
            case 0:
                TypeParameterScopeInput scopeInput = (TypeParameterScopeInput) this.target;
                // Names the scope after the parameter and builds it from the descriptor's upper
                // bounds; e.g. a parameter named T gives "Scope for type parameter T".
                return ScopeFactory.create("Scope for type parameter " + ((IdentifierName) scopeInput.name).asString(), ((TypeParameterDescriptorBase) scopeInput.descriptor).getUpperBounds());
            case 1:
                BrowserFragment browserFragment = (BrowserFragment) this.target;
                arguments = browserFragment.mArguments;
                // Reads the mArguments field directly; a missing bundle is reported along with the
                // fragment itself, and this method then returns null rather than throwing.
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) browserFragment, " has null arguments");
                }
                return obj;
            case 2:
                Configure2FAFragment configure2FAFragment = (Configure2FAFragment) this.target;
                arguments = configure2FAFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) configure2FAFragment, " has null arguments");
                }
                return obj;
            case 3:
                DeclarationScope scope = (DeclarationScope) this.target;
                // A HashSet drops descriptors contributed under more than one name, so each
                // appears once in the result.
                Collection collection = new HashSet();
                // Queries every name the context reports at the time invoke runs, asking for both
                // variables and functions under each; a fresh set is built on each call.
                for (IdentifierName iterator : (Set<IdentifierName>) scope.context.allNames.invoke()) {
                    	// Both the variable and the function query use this same lookup location.
                    	NoLookupLocation noLookupLocation = NoLookupLocation.FOR_NON_TRACKED_SCOPE;
                    collection.addAll(scope.getContributedVariables(iterator, noLookupLocation));
                    collection.addAll(scope.getContributedFunctions(iterator, noLookupLocation));
                }
                return collection;
            case 4:
                EnvisoLoginFragment envisoLoginFragment = (EnvisoLoginFragment) this.target;
                arguments = envisoLoginFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) envisoLoginFragment, " has null arguments");
                }
                return obj;
            case 5:
                EnvisoTenantFragment envisoTenantFragment = (EnvisoTenantFragment) this.target;
                arguments = envisoTenantFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) envisoTenantFragment, " has null arguments");
                }
                return obj;
            case 6:
                // Kind 6 returns the stored list itself, without copying or checking it.
                return (List) this.target;
            case 7:
                MultipleMembershipFragment multipleMembershipFragment = (MultipleMembershipFragment) this.target;
                arguments = multipleMembershipFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) multipleMembershipFragment, " has null arguments");
                }
                return obj;
            case 8:
                SelectItemFragment selectItemFragment = (SelectItemFragment) this.target;
                arguments = selectItemFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) selectItemFragment, " has null arguments");
                }
                return obj;
            case 9:
                SelectProfileFragment selectProfileFragment = (SelectProfileFragment) this.target;
                arguments = selectProfileFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) selectProfileFragment, " has null arguments");
                }
                return obj;
            case 10:
                TransactionPayloadFragment transactionPayloadFragment = (TransactionPayloadFragment) this.target;
                // A non-empty d1 leads to p0(0); an empty one sets e1 to -1 instead.
                if (!transactionPayloadFragment.d1.isEmpty()) {
                    transactionPayloadFragment.p0(0);
                } else {
                    transactionPayloadFragment.e1 = -1;
                }
                // This branch acts only through side effects, so it returns the shared unit
                // instance.
                return VoidResult.INSTANCE;
            default:
                // Every kind above 10 lands here and is treated as a Validate2FAFragment, so an
                // unexpected kind fails with a ClassCastException unless the target happens to be
                // one.
                Validate2FAFragment validate2FAFragment = (Validate2FAFragment) this.target;
                arguments = validate2FAFragment.mArguments;
                if (arguments != null) {
                    obj = arguments;
                } else {
                    Logger3.reportError("Fragment ", (Fragment) validate2FAFragment, " has null arguments");
                }
                return obj;
        }
    }
}
