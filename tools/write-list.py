#!/usr/bin/env python3
"""write-list.py REPO FIXPOINT_OUT BRANCH... : writes REPO/build-excluded.txt from fixpoint.py's output
Repeats section: union of every branch's (and main's) Repeats section, with their notes;
then new files (not in the first commit) that wait; then the first commit's files that don't compile."""
import subprocess, sys
repo, fixout, branches = sys.argv[1], sys.argv[2], sys.argv[3:]
FIRST = "1d37bf9a2bfc322fa00c254d20ad70a7319e9299"
first = set(subprocess.run(["git", "-C", repo, "ls-tree", "-r", "--name-only", FIRST], capture_output=True, text=True).stdout.split())
exists = set(subprocess.run(["git", "-C", repo, "ls-files"], capture_output=True, text=True).stdout.split())
rep_lines, rep_paths = [], set()
for b in ["HEAD"] + branches:
    txt = subprocess.run(["git", "-C", repo, "show", b + ":build-excluded.txt"], capture_output=True, text=True).stdout
    sec, block = False, []
    for l in txt.splitlines():
        if l.startswith("# Repeats of a class"):
            sec = True; continue
        if l.startswith("# Not compiling yet") or l.startswith("# New files") or (sec and l.strip() == "#"):
            if not l.strip() == "#":
                sec = False
            continue
        if not sec:
            continue
        if l.startswith("#"):
            block = [l]
            continue
        if l.startswith("src/") and l not in rep_paths and l in exists:
            if block:
                if block[0] not in rep_lines:
                    rep_lines.extend(block)
                block = []
            rep_lines.append(l); rep_paths.add(l)
fix = [l.strip() for l in open(fixout) if l.strip().startswith("src/")]
rest = sorted(set(fix) - rep_paths)
new = [l for l in rest if l not in first]
old = [l for l in rest if l in first]
out = ["# Files of src/main/java kept out of the build (one path a line; '#' lines are notes).", "#",
       "# Repeats of a class that is built elsewhere:"] + rep_lines + ["#",
       "# New files written from their callers that still wait for classes kept out below (they join with them):"] + new + ["#",
       "# Not compiling yet (this part only shrinks):"] + old
open(repo + "/build-excluded.txt", "w").write("\n".join(out) + "\n")
print("repeats %d, new %d, not compiling %d" % (len(rep_paths), len(new), len(old)))
