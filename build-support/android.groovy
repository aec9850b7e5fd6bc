/*
 * Android support for a plain Maven build (run by gmavenplus-plugin, goal "execute", phase "initialize").
 *  1. AAR dependencies: unpack each one to target/aar/, put its classes.jar (+ libs/*.jar) on the
 *     compile/test class path in place of the .aar (Maven itself never puts an AAR on a class path).
 *  2. Drops the "neutralised" jar-typed references to AAR-only artifacts (scope system -> ${aar.stub}).
 *  3. Rewrites the aapt2-only syntax in the AARs' res/ (once, when unpacking) so that aapt v1 accepts it.
 *  4. Runs aapt (v1) over the app's res/ + every AAR's res/: R.java for the app package (full table), a small
 *     R.java per library package (its R.txt symbols with the final ids), and the resource APK for Robolectric.
 *  5. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 * Properties (pom or -D): android.manifest, android.res, android.assets, android.package (only used when there is
 * no manifest), android.minSdk, android.targetSdk, aar.stub, aapt.platform (file or G:A:jar:V), aapt.executable,
 * aapt.extraArgs, aapt.maxResourceApi. After changing this script run "mvn clean" (unpacked AARs are cached).
 */
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)   // -Dx=y wins
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def genDir = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
def stub = new File(props['aar.stub']).canonicalFile

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

def unzip = { File zip, File dest ->
    def zf = new ZipFile(zip)
    try {
        zf.entries().each { e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath + File.separator)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> zf.getInputStream(e).withStream { is -> os << is } }
        }
    } finally { zf.close() }
}

// aapt v1 cannot read some aapt2-era syntax found in AAR res/: rewrite it once, right after unpacking.
def macros = [:]
def sanitise = { File res ->
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def s = f.getText('UTF-8'), o = s
        // <id name="x"/>  ->  <item type="id" name="x"/>
        s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        // <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as <item type="dimen">
        s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        // <macro name="m">body</macro>: aapt2 inlines these at compile time; remember them, drop the tag
        s = s.replaceAll(/(?s)\s*<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, body -> macros[n] = body.trim(); '' }
        s = s.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
            // a framework attr given a format again (<attr format="dimension" name="android:x"/>): make it a reference
            block = block.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                         .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
            // the same <attr name="x"/> twice in one declare-styleable: aapt2 tolerates it, aapt v1 does not
            def seen = [] as Set
            block.replaceAll(/<attr\s+name="([^"]+)"\s*\/>/) { all, n -> seen.add(n) ? all : '' }
        }
        if (s != o) f.setText(s, 'UTF-8')
    }
}
// aapt2 accepts @id/x before the @+id/x that creates it (forward reference in a layout); aapt v1 does not:
// declare every id the library creates in an extra values file.
def declareIds = { File res ->
    def ids = new TreeSet()
    res.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] } }
    if (ids) {
        def v = new File(res, 'values/zz_aapt1_ids.xml'); v.parentFile.mkdirs()
        v.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
}
def inlineMacros = { File res ->
    def resolve
    resolve = { String v, int depth -> v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n ->
        if (!macros.containsKey(n) || depth > 10) throw new IllegalStateException("unknown macro @macro/${n}")
        resolve(macros[n], depth + 1) } }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def s = f.getText('UTF-8')
        if (s.contains('@macro/')) f.setText(resolve(s, 0), 'UTF-8')
    }
}

def kept = new LinkedHashSet()
def fresh = []     // res/ dirs unpacked in this run
def libRes = []
def libRTxt = []   // [package, R.txt] of every AAR that has resources
project.artifacts.each { a ->
    if (a.scope == 'system' && a.file?.canonicalFile == stub) return      // neutralised jar-typed AAR reference
    if (a.scope == 'runtime') a.scope = 'compile'   // be lenient: Gradle "implementation" deps visible to javac/kotlinc too
    if (a.type != 'aar') { kept << a; return }
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    def res = new File(dir, 'res')
    if (!stamp.exists()) {
        dir.deleteDir(); unzip(a.file, dir)
        if (res.directory) { sanitise(res); declareIds(res); fresh << res }
        if (macros) new File(dir, 'macros.properties').withWriter('UTF-8') { w -> def pr = new Properties(); pr.putAll(macros); pr.store(w, null) }
        stamp.text = a.file.path
    } else {
        def mf = new File(dir, 'macros.properties')
        if (mf.file) mf.withReader('UTF-8') { r -> def pr = new Properties(); pr.load(r); macros.putAll(pr) }
    }
    if (res.directory && res.list().length > 0) libRes << res
    def rTxt = new File(dir, 'R.txt')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (rTxt.file && rTxt.length() > 0 && manifest.file) {
        libRTxt << [new groovy.xml.XmlSlurper().parse(manifest).@package.text(), rTxt]
    }
    a.artifactHandler = jarHandler
    def classes = new File(dir, 'classes.jar')
    if (classes.file) { a.file = classes; kept << a }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + (j.name - '.jar'), a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        kept << x
    }
}
if (macros) fresh.each { inlineMacros(it) }

// aapt.maxResourceApi=N (e.g. 29 with Debian's framework-res.apk): park library res dirs qualified -vM, M > N, in
// res-above-api/ (their attributes/colors do not exist in that platform); without the property they come back.
def maxApi = props['aapt.maxResourceApi'] ? props['aapt.maxResourceApi'] as int : Integer.MAX_VALUE
libRes.each { File res ->
    def parked = new File(res.parentFile, 'res-above-api'); parked.mkdirs()
    (res.listFiles() + parked.listFiles()).each { File d ->
        def m = d.name =~ /-v(\d+)(?:-|$)/
        boolean tooNew = m.find() && (m.group(1) as int) > maxApi
        def want = new File(tooNew ? parked : res, d.name)
        if (want != d) d.renameTo(want)
    }
}
project.resolvedArtifacts = kept
log.info("android.groovy: ${kept.count { it.type == 'aar' }} AARs on the class path, ${libRes.size()} with resources")

// ---- aapt ----
def manifest = new File(props['android.manifest'])
if (!manifest.file) {   // no manifest yet: a minimal one for the package named by android.package
    if (!props['android.package']) throw new IllegalStateException("no ${manifest} and no android.package property")
    manifest = new File(target, 'aapt-manifest/AndroidManifest.xml'); manifest.parentFile.mkdirs()
    manifest.setText("""<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="${props['android.package']}">
    <application/>
</manifest>
""", 'UTF-8')
}
def appRes = new File(props['android.res'])
def appPackage = new groovy.xml.XmlSlurper().parse(manifest).@package.text()

String platform = props['aapt.platform']
if (!new File(platform).file) {   // a Maven coordinate: resolve it
    def repoSystem = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(platform), project.remoteProjectRepositories, null)
    platform = repoSystem.resolveArtifact(session.repositorySession, req).artifact.file.path
}

genDir.deleteDir(); genDir.mkdirs()
def symDir = new File(target, 'aapt-symbols'); symDir.mkdirs()
def cmd = [props['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', manifest.path, '-I', platform,
           '--min-sdk-version', props['android.minSdk'], '--target-sdk-version', props['android.targetSdk'],
           '-J', genDir.path, '--output-text-symbols', symDir.path, '-F', apk.path]
if (appRes.directory) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
def assets = props['android.assets'] ? new File(props['android.assets']) : null
if (assets?.directory) cmd += ['-A', assets.path]
(props['aapt.extraArgs'] ?: '').split(/\s+/).findAll { it }.each { cmd << it }
log.debug(cmd.join(' '))
def proc = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
def out = proc.inputStream.text
int rc = proc.waitFor()
out.readLines().findAll { it.trim() }.each { rc == 0 ? log.debug(it) : log.error(it) }
if (rc != 0) throw new IllegalStateException("aapt failed (exit ${rc}); command: ${cmd.join(' ')}")

// R classes of the libraries. Their bytecode reads their own R (androidx.appcompat.R$attr...), which an AAR does not
// ship: write one R.java per library package holding just the symbols of its R.txt, with the final ids from the
// app's table (aapt's --extra-packages would copy the whole table into every package: 30x bigger, javac 5x slower).
def table = [:]
new File(symDir, 'R.txt').eachLine('UTF-8') { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) table["${m[0][2]}/${m[0][3]}".toString()] = [m[0][1], m[0][4]]
}
def byPackage = [:].withDefault { new TreeMap().withDefault { new TreeMap() } }   // package -> type -> name -> decl
libRTxt.each { pkg, File rTxt ->
    if (pkg == appPackage) return
    rTxt.eachLine('UTF-8') { l ->
        def m = l =~ /^int(?:\[\])? (\w+) (\w+) /
        if (!m) return
        def (type, name) = [m[0][1], m[0][2]]
        def v = table["${type}/${name}".toString()]
        if (v) byPackage[pkg][type][name] = "public static final ${v[0]} ${name} = ${v[1]};"
    }
}
byPackage.each { pkg, types ->
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* generated by build-support/android.groovy */\npackage ${pkg};\n\npublic final class R {\n    private R() {}\n"
        types.each { type, decls ->
            w << "    public static final class ${type} {\n        private ${type}() {}\n"
            decls.values().each { w << '        ' << it << '\n' }
            w << "    }\n"
        }
        w << "}\n"
    }
}
project.addCompileSourceRoot(genDir.path)
log.info("android.groovy: aapt wrote ${apk.name}, R.java for ${appPackage} and for ${byPackage.size()} library packages")

// ---- Robolectric config ----
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def lines = ["android_merged_manifest=${manifest.path}",
             "android_resource_apk=${apk.path}",
             "android_custom_package=${appPackage}"]
if (assets?.directory) lines << "android_merged_assets=${assets.path}"
cfg.text = lines.join('\n') + '\n'
