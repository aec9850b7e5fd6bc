#!/usr/bin/env python3
"""Prints what waits under outside-build/, by group (from build-support/outside-groups.tsv), and how many
first-commit .kt/.java files are now built (under src/main/java, same path or moved there by git mv).
Run from the repository root: python3 build-support/outside-report.py [-v: list the files in no group]"""
import collections, os, re, subprocess, sys

REASONS = {
    'old-auth-tree': 'second copy: the old ui/auth/<X> screens (the built copy is ui/auth/profile/<X>), with its '
                     'own view models, Hilt modules, di/profile/ProfileManager and ProfileDatabaseRepository; nothing outside it calls it',
    'twins': 'second copy: .java/.kt twin of a built class at the same path (Hilt and the callers use the built one)',
    'served-library-internals': 'second copy: library code renamed into unnamed/ (or kotlinx/, retrofit2/) standing for '
                                'a served library; the program uses the real library and nothing reaches these',
    'unnamed-second-copy': 'second copy: another copy of a built class (same name: PolymorphicParcelCreator, ApiResult, '
                           'ParcelCreatorByKind, ProfileRepository, TimeAgo, VisitorsAdapter, Visitor, Validate2FAFragmentArgs, '
                           'BarcodeProcessor; or the same role: CrashlyticsManager, the Room open delegate, Hilt base, nav '
                           'directions of built classes, RcxLoginClickHandler: the built RcxLoginFragment\'s own listeners, CustomerSelectionAdapterNew (CustomerCardAdapter), DimDisplayTimerBottomSheet\'s buttons (DialogClickListener)) or of another '
                           'unnamed file (ExceptionThrower.java); nothing built calls it (callers point at the built copy)',
    'other-version-helpers': 'app helpers of another version (listeners, observers, collectors, dialogs, adapters, '
                             'validators, utils) that nothing built calls and no manifest names; they use members, bindings '
                             'or types the built classes lack (more than small mends); the built screens do this work themselves',
    'merged-app-lambdas': 'shrinker-merged app callbacks (the lambdas/listeners of several screens in one class, picked by an '
                          'int kind): nothing built calls them; each names many types that exist nowhere (large mend)',
    'other-graph': "second copy: the other version's DI graph; the program's graph is the Hilt component in app/",
    'vendor-nfc-internals': 'the other naming of the card stack in unnamed/ (NfcCardReader2: CardReadingLib\'s counterpart, '
                            'NfcCardReader: NxpNfcLib\'s, NfcCardDetector, NxpCardTypeDetector, SecurePrefs, CardTypeResolver, '
                            'the card sessions …): nothing built reaches them (the first commit\'s NfcCardManager is built as '
                            'CardReadingLibManager and reads through the built CardReadingLib); first-commit text: they decode '
                            'strings from empty tables and name the merged SessionHolder/CompatHolder and types that exist nowhere',
    'card-library-internals': 'card-library files that the built CardReadingLib does not reach (ICodeSLIXS, '
                              'SecureKeyGenerator, ISOCommands, …): still being mended (missing base types and members)',
    'second-screen-copy': 'second copy: MultipleMembershipScanActivity (+ injectors; its Hilt base is nowhere), the other version\'s membership '
                          'screen; the built one is ui/scan/multiple_membership/view/MultipleMembershipFragment (opened by '
                          'ScanResultObserver); no Intent starts the activity (the manifest does not name it) and its 15 '
                          'unnamed helpers (ScanDataHolder, MultipleMembershipScanViewModel …) exist nowhere',
    'merged-library-classes': 'shrinker-merged classes (members of several libraries in one class): nothing built reaches '
                              'them; 7 to 310 missing types each (large mend)',
    'string-decoders': 'hidden-string decoders and tables: nothing built reaches them; they extend or call absent '
                       'decoder-runtime classes (decoding is not written, so they stay as they are)',
    'scan-view-model-pieces': "second copy: the other version's pieces of the scan view model (ui/scan/activity/viewmodel) "
                              'whose work a built piece does: its devaluation (CallDevaluateSubscription*, '
                              'ScanViewModelCallDevaluateSubscription*; the built deduction is DeductionRunner), the result '
                              "path of its membership activity (HandleActivityResult*; the built screen's choice goes to "
                              'ScanViewModel.onMembershipsSelected), ActivateMuseumPassMembershipCollector (ActivateMuseumPassCollector)',
    'profile-screen-copies': 'second copy: the other body of a profile screen built at the same path (ProfileCreation, '
                             'SelectPlatform, RcxLogin, SelectEmployee, SelectReader, EnvisoConfiguration, SelectZone, '
                             'SelectEnvisoReader, SelectEnvisoTenant, EnvisoZoneReaderSelection + *BindingInflater; the built '
                             'file holds the older body), with its pieces (click listeners, EnvisoLoginChromeClient, '
                             'RcxLoginFragment_MembersInjector)',
    'other-login-flow': "pieces of another version's login/profile view model that nothing built calls: LoginBoth, "
                        'ApplySelectedProfile, TwoFactorSetupCollector, RcxLoginValidator, ProfileLoginClickListener belong to a '
                        'view model whose method bodies are missing from the first commit (LoginBoth also logs in to Enviso with '
                        'a password this version does not have); ui/auth/profile/CallDoEnvisoLogin is that password login '
                        '(e-mail and password for the API key; the profile keeps neither): the web login takes its token '
                        'from the login page (ProfileViewModel.verifyLogin, loadSession)',
    'unreached-profile-pieces': 'nothing built reaches them: EnvisoTenantFragment (+ click listener): no built path navigates '
                                'there (tenant choice is SelectEnvisoTenantFragment) and its adapter and state classes exist '
                                'nowhere; SelectItemFragment: its binding, args, item decoration and shared view model exist '
                                'nowhere, only the screen copies call it; CardConfigs: needs utils.AES.decrypt, whose key is '
                                'nowhere (the built CardConfigsWithoutEncryption / ConfigHolder2 read the same configuration)',
    'unclear-holders': 'small holders/interfaces of another version: nothing calls them; each extends or uses a type '
                       'that exists nowhere (a minified or missing class: more than a small mend)',
}

def git(*a):
    return subprocess.run(('git',) + a, capture_output=True, text=True, check=True).stdout

def main():
    groups, libs, listed = collections.defaultdict(list), collections.Counter(), set()
    for line in open('build-support/outside-groups.tsv'):
        if line.startswith('#') or not line.strip():
            continue
        f, g, *lib = line.rstrip('\n').split('\t')
        listed.add(f)
        if os.path.exists('outside-build/' + f):
            groups[g].append(f)
            if lib:  # first library named, AndroidX parts counted together
                fam = re.split(r'[ /+]', lib[0])[0]
                libs['androidx' if fam.startswith('androidx') or fam in ('appcompat', 'emoji2', 'constraintlayout',
                     'recyclerview', 'paging', 'room', 'datastore') else fam] += 1
        else:
            groups['(listed, no longer outside)'].append(f)
    outside = set()
    for d, _, fs in os.walk('outside-build'):
        outside |= {os.path.relpath(os.path.join(d, x), 'outside-build') for x in fs}
    groups['(outside, not in any group)'] = sorted(outside - listed)
    print('outside-build/: %d files' % len(outside))
    for g, fs in groups.items():
        if fs:
            print('%5d  %s: %s' % (len(fs), g, REASONS.get(g, '')))
            if g.startswith('(listed') or (g.startswith('(outside') and '-v' in sys.argv):
                print('\n'.join('         ' + f for f in fs))
    print('       served libraries: ' + ', '.join('%s %d' % kv for kv in sorted(libs.items(), key=lambda kv: -kv[1])))
    first = git('rev-list', '--max-parents=0', 'HEAD').split()[0]
    names = [n for n in git('ls-tree', '-r', '--name-only', first).splitlines() if n.endswith(('.kt', '.java'))]
    now = {}  # first-commit path -> current path
    for l in git('-c', 'diff.renameLimit=20000', 'diff', '-M', '--name-status', first, 'HEAD').splitlines():
        p = l.split('\t')
        if p[0].startswith('R'):
            now[p[1]] = p[2]
        elif p[0] == 'D':
            now[p[1]] = None
    built = [n for n in names if (now.get(n, n) or '').startswith('src/main/java/') and os.path.exists(now.get(n, n))]
    print('first-commit .kt/.java files built (under src/main/java): %d of %d' % (len(built), len(names)))

if __name__ == '__main__':
    main()
