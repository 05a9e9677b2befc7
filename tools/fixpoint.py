#!/usr/bin/env python3
"""Find the largest set of src/main/java files that compiles (Kotlin then javac), by
excluding every file with an error and repeating.  Writes the excluded list.

usage: [JAVA_INNER=1] KC_CP=FILE fixpoint.py REPO CLASSPATH_FILE RDIR OUT_EXCLUDED [--seed EXCLUDED_FILE]
  KC_CP         file with the Kotlin compiler's class path (kotlin-compiler-embeddable 2.4.21 and the
                serialization, compose and parcelize plugins: mvn dependency:build-classpath on a small pom)
  REPO          checkout root (src/main/java, stubs/sdk/java)
  CLASSPATH_FILE  one line, ':'-separated compile class path (android-libs jar, jars, android-all)
  RDIR          dir with aapt's generated R java files (may be empty)
"""
import os, re, subprocess, sys, tempfile, time
os.chdir("/")

repo, cpfile, rdir, out = sys.argv[1:5]
seed = None
if "--seed" in sys.argv:
    seed = sys.argv[sys.argv.index("--seed") + 1]
KC = open(os.environ["KC_CP"]).read().strip().split(":")
compiler_cp = ":".join(j for j in KC if "plugin" not in j and "parcelize" not in j)
plugins = [j for j in KC if "plugin-embeddable" in j or "parcelize-compiler" in j]
cp = open(cpfile).read().strip()
src = os.path.join(repo, "src/main/java")
all_files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(".kt") or f.endswith(".java"):
            all_files.append(os.path.relpath(os.path.join(d, f), repo))
all_files.sort()
excluded = set()
comments = {}
if seed and os.path.exists(seed):
    for l in open(seed):
        l = l.rstrip("\n")
        if l and not l.startswith("#"):
            excluded.add(l.split()[0])
extra_src = []
for d in [os.path.join(repo, "stubs/sdk/java"), rdir]:
    for dd, _, fs in os.walk(d):
        for f in fs:
            if f.endswith(".kt") or f.endswith(".java"):
                extra_src.append(os.path.join(dd, f))

work = tempfile.mkdtemp(prefix="fix")
err_re = re.compile(r"^(?:e: file://)?(/?[^:\s]+\.(?:kt|java)):\d+(?::\d+)?:? (?:error|e:)")
jerr_re = re.compile(r"^(/?[^:\s]+\.java):\d+: error:")
rnd = 0
while True:
    rnd += 1
    inc = [f for f in all_files if f not in excluded]
    files = [os.path.join(repo, f) for f in inc] + extra_src
    argf = os.path.join(work, "args.txt")
    outd = os.path.join(work, "kout")
    subprocess.run(["rm", "-rf", outd])
    with open(argf, "w") as a:
        a.write("-d\n%s\n-cp\n%s\n-jvm-target\n17\n-nowarn\n-Xnullability-annotations=@android.annotation:warn\n-opt-in=kotlin.RequiresOptIn,kotlin.ExperimentalStdlibApi,kotlin.time.ExperimentalTime,kotlinx.coroutines.ExperimentalCoroutinesApi,kotlinx.coroutines.FlowPreview,kotlinx.serialization.ExperimentalSerializationApi,org.koin.core.annotation.KoinInternalApi,androidx.compose.foundation.ExperimentalFoundationApi,androidx.compose.foundation.layout.ExperimentalLayoutApi,androidx.compose.animation.ExperimentalAnimationApi,androidx.compose.material.ExperimentalMaterialApi,androidx.compose.material3.ExperimentalMaterial3Api,androidx.compose.ui.ExperimentalComposeUiApi,androidx.compose.ui.text.ExperimentalTextApi\n-no-stdlib\n-no-reflect\n" % (outd, cp))
        for p in plugins:
            a.write("-Xplugin=%s\n" % p)
        for f in files:
            a.write(f + "\n")
    t = time.time()
    r = subprocess.run(["java", "-Xmx10g", "-Xss8m", "-cp", compiler_cp,
                        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argf],
                       capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(work, "kotlin-%d.log" % rnd), "w").write(log)
    bad = set()
    for l in log.splitlines():
        m = err_re.match(l)
        if m:
            bad.add(os.path.relpath(m.group(1), repo))
    for m in re.finditer(r"Somewhere in file (/[^:]+\.(?:kt|java))", log):
        bad.add(os.path.relpath(m.group(1), repo))
    other = [l for l in log.splitlines() if (l.startswith("e: ") or l.startswith("error:")) and not err_re.match(l)]
    print("round %d kotlin: %d files, %d with errors, %d other errors, %.0fs" % (rnd, len(inc), len(bad), len(other), time.time() - t), flush=True)
    for l in other[:5]:
        print("   ", l[:300], flush=True)
    bad = {b for b in bad if b.startswith("src/main/java/")}
    if bad:
        excluded |= bad
        continue
    if r.returncode != 0:
        print("kotlin failed without file errors; see", work, flush=True)
        break
    # javac
    jfiles = [f for f in files if f.endswith(".java")]
    jout = os.path.join(work, "jout")
    subprocess.run(["rm", "-rf", jout])
    with open(os.path.join(work, "jargs.txt"), "w") as a:
        a.write("-d\n%s\n-cp\n%s\n-nowarn\n-Xmaxerrs\n100000\n-proc:none\n-encoding\nUTF-8\n" % (jout, outd + ":" + cp))
        for f in jfiles:
            a.write(f + "\n")
    t = time.time()
    r = subprocess.run(["javac", "-J-Xmx6g", "@" + os.path.join(work, "jargs.txt")], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(work, "javac-%d.log" % rnd), "w").write(log)
    bad = set()
    for l in log.splitlines():
        m = jerr_re.match(l)
        if m:
            bad.add(os.path.relpath(m.group(1), repo))
    print("round %d javac: %d java files, %d with errors, %.0fs" % (rnd, len(jfiles), len(bad), time.time() - t), flush=True)
    bad = {b for b in bad if b.startswith("src/main/java/")}
    if bad:
        excluded |= bad
        if os.environ.get("JAVA_INNER"):
            jbad_total = set(bad)
            while True:
                jfiles = [f for f in jfiles if os.path.relpath(f, repo) not in excluded]
                with open(os.path.join(work, "jargs.txt"), "w") as a:
                    a.write("-d\n%s\n-cp\n%s\n-nowarn\n-Xmaxerrs\n100000\n-proc:none\n-encoding\nUTF-8\n" % (jout, outd + ":" + cp))
                    for f in jfiles:
                        a.write(f + "\n")
                r = subprocess.run(["javac", "-J-Xmx6g", "@" + os.path.join(work, "jargs.txt")], capture_output=True, text=True)
                b2 = {os.path.relpath(m.group(1), repo) for m in (jerr_re.match(l) for l in (r.stdout + r.stderr).splitlines()) if m}
                b2 = {b for b in b2 if b.startswith("src/main/java/")}
                print("   inner javac: %d more" % len(b2), flush=True)
                if not b2:
                    break
                excluded |= b2
        continue
    if r.returncode != 0:
        print("javac failed without file errors; see", work, flush=True)
        print(log[-3000:])
        break
    break
with open(out, "w") as f:
    for e in sorted(excluded):
        f.write(e + "\n")
print("excluded %d of %d; logs in %s" % (len(excluded), len(all_files), work))
